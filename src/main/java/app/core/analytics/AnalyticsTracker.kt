package app.core.analytics

import app.bootstrap.ListenerDispatcher

/** The app's analytics as the lock-screen module reports to it: an event with one value. */
object AnalyticsTracker {
    val instance: AnalyticsTracker get() = this

    fun track(event: String, value: Any?) = ListenerDispatcher.onEvent(event, mapOf("value" to value))
}
