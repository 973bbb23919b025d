package ads.splash.loader

/** The consumer that ignores an ad's result, for calls that do not care about it. */
typealias NoOpConsumer = app.ad.feed.NoOpConsumer
