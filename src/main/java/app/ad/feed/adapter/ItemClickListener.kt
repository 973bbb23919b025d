package app.ad.feed.adapter

/** The feed rows' click listener, as the feed row adapters (app.feed.adapter) take it. */
typealias ItemClickListener = app.feed.adapter.ItemClickListener
