package app.feed.adapter

/** The feed rows' view holder, which keeps the row's item. */
typealias BaseFeedViewHolder = FeedViewHolder
