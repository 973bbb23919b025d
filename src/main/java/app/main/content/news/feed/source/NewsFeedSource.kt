package app.main.content.news.feed.source

/** The news source under the name the CPU content feed implements it. */
typealias NewsFeedSource = app.news.util.repo.ComponentHolder
