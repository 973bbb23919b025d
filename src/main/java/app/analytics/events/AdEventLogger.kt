package app.analytics.events

import app.bootstrap.ListenerDispatcher

/** The event report in the form the console's state click calls it: the parameters first, then the event. */
object AdEventLogger {
    fun logEvent(params: Map<*, *>?, event: String) = ListenerDispatcher.dispatchEvent(event, params)
}
