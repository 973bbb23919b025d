package app.module.feature.news.adapter

/** Picks a news item's row by its type and image count: the news item type mapper. */
typealias NewsClassLinker = app.news.dpsdk.NewsItemTypeMapper
