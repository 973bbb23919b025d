/*
 * Lets this package use the cache package's AnalyticsTracker under the same name.
 */
package app.proxy.api

typealias AnalyticsTracker = app.cache.AnalyticsTracker
