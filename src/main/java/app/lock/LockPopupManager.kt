package app.lock

import app.common.log.Logger
import app.startup.tasks.ConfigTags

/** The lock popups' manager as their dismiss listener reads it: its reporter is the app's default tagged logger. */
class LockPopupManager private constructor() {

    fun getReporter(): Logger.Printer = ConfigTags.getLogger()

    companion object {
        @JvmStatic
        val instance: LockPopupManager by lazy { LockPopupManager() }
    }
}
