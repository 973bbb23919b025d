/*
 * Lets this package's callers name the cache package's tracker.
 */
package app.core.base.common.data.tracking

typealias AnalyticsTracker = app.cache.AnalyticsTracker
