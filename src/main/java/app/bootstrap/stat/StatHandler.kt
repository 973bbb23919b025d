package app.bootstrap.stat

import app.bootstrap.ListenerDispatcher
import app.common.log.Logger

/** Writes each of the app proxy's events and screen views to the stat log. */
class StatHandler : ListenerDispatcher.Logger {

    private val log = Logger.tag("stat")

    override fun onEvent(event: String, params: Map<String, String>) {
        log.i("$event $params")
    }

    override fun onScreenView(screenName: String) {
        log.i(screenName)
    }
}
