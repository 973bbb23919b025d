package app.news.util.source

/** The news source under the name the news loader imports it. */
typealias ComponentHolder = app.news.util.repo.ComponentHolder
