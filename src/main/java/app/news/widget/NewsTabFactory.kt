package app.news.widget

/** The news tabs' view factory, which the tab observer reads before it builds each tab's title view. */
object NewsTabFactory
