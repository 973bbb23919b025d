package app.core

import app.bootstrap.ListenerDispatcher

/** The feed tracker's event log: page views and events go to the app's listeners. */
object AdEventLogger {
    fun record(screenName: String) = ListenerDispatcher.onScreenView(screenName)

    fun report(event: String, params: Map<*, *>?) = ListenerDispatcher.dispatchEvent(event, params)
}
