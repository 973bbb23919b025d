package app.clean.manager.cleanup.ui.appmanager

import androidx.lifecycle.Observer
import app.common.log.Logger

/** Logs the app manager's loading state (true while the installed apps are read). */
class StatusObserver private constructor() : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        Logger.logDebug("AppManager", "loading: $value")
    }

    companion object {
        @JvmField
        val INSTANCE = StatusObserver()
    }
}
