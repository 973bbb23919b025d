package app.stats.tracking.events.report.util

/** The page event report under the name the lock news page's exit listener imports. */
typealias AdEventLogger = app.ads.events.AdEventLogger
