package app.startup.config

import app.startup.tasks.LockScreenConfig

/** Holds the lock screen's settings once the lock-screen module is set up. */
object LockConfigHolder {
    @Volatile
    var config: LockScreenConfig? = null
}
