package app.module.base.data.model.news

/** A news list item: the app's news item (type, url, host, path, tags...) that the news sources load. */
typealias NewsItem = app.ui.session.SessionInfo
