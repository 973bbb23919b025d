package app.ads.events

import androidx.fragment.app.Fragment
import app.bootstrap.ListenerDispatcher

/** Reports an event of a page through the app's event dispatcher. */
object AdEventLogger {
    fun logEvent(page: Fragment, event: String) {
        ListenerDispatcher.onEvent(event)
    }
}
