package app.ad.feed

/** The page provider the lock screen embeds its feed page through: the fragment router (RouteFragment). */
typealias FeedFragmentProvider = app.ui.fragment.host.RouteFragment
