package app.ads.report

import app.config.remote.RemoteConfig

/**
 * An entry's weight in the weighted pick (AdSelector): the entry's whole-number field (l1), which it parses and
 * keeps (closeValue).
 */
val RemoteConfig.FeedEntry.weight: Int
    get() = closeValue()
