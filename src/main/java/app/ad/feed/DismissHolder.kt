package app.ad.feed

import app.feature.unlock.ui.module.databinding.UlLayoutUnlockRedPackPlusBinding

/** The unlock red-pack page's views, as its second ad's status consumer (AdStatusConsumer) reads them. */
typealias DismissHolder = UlLayoutUnlockRedPackPlusBinding
