package com.base.core.common.store.prefs

/** The app's small key-value store: [app.cache.AnalyticsTracker]. */
typealias AnalyticsTracker = app.cache.AnalyticsTracker
