package app.ad.feed

/** What a feed item binds into its row's views (its images): the feed's view binder. */
typealias ViewAction = ViewBinder
