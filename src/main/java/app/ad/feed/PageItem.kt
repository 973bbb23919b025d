package app.ad.feed

/** The feed item a page's item click hands to the route navigator: the feed's BaseItem. */
typealias PageItem = BaseItem
