package app.ad.feed

/** What handles a feed; [BaseFeed] is its base. */
interface FeedHandler
