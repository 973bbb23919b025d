package platform.logging

import android.app.Application
import app.common.log.Logger

/**
 * Sets up the process's logging (of the process named by suffix): detail logging follows whether the app
 * is debuggable.
 */
class LoggerSetup(
    @JvmField val application: Application,
    @JvmField val suffix: String,
    @JvmField val debuggable: Boolean
) : Runnable {
    override fun run() {
        Logger.enabled = debuggable
    }
}
