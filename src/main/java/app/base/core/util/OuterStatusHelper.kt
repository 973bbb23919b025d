package app.base.core.util

import app.bootstrap.AppProxy

/** Whether the app runs in its full (enabled) state, as the proxy tells after its start. */
object OuterStatusHelper {
    val isEnabled: Boolean
        get() = AppProxy.isEnabled()
}
