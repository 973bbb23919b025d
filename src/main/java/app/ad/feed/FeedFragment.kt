package app.ad.feed

import androidx.fragment.app.Fragment

/** A feed tab pager's page: the pager only hands it on as a fragment. */
typealias FeedFragment = Fragment
