package app.core.tracking

/** The app's small key-value store: [app.cache.AnalyticsTracker]. */
typealias AnalyticsTracker = app.cache.AnalyticsTracker
