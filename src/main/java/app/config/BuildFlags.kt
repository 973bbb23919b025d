package app.config

import app.device.DeviceChecks

/** The build's flags as the feed's HTTP client reads them: a debuggable build logs its requests. */
object BuildFlags {
    @JvmStatic
    fun isDebug(): Boolean = DeviceChecks.isDebugBuild()
}
