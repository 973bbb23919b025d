package app.startup.tasks

import app.startup.base.Startable

// The lock manager under the names the lock-screen module and the pages read it by.

/** Whether the lock screen is on. */
val LockManager.lockEnabled: Boolean
    get() = enabled

/** The lock screen's watcher, which the module hands to the app proxy to start. */
val LockManager.watcher: Startable
    get() = lockState.value

val LockManager.instance: LockManager
    get() = this
