package app.ad.feed

/** The feed client's request logger: the app's HTTP logger. */
typealias HttpLogger = app.net.setup.http.HttpLogger
