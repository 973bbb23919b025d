package app.ad.event

import app.bootstrap.ListenerDispatcher

/** The app's event report (ListenerDispatcher.dispatchEvent) under the name and call form the ad page's status handler uses. */
object EventDispatcher {
    @JvmStatic
    fun notify(event: String, params: Map<String, String>?) = ListenerDispatcher.dispatchEvent(event, params)
}
