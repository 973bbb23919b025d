package app.activity.lifecycle

import app.bootstrap.AppProxy
import app.bootstrap.CacheDebugger
import app.config.ConfigOptions
import app.config.ServiceHolder

// The names under which the process delegate (ProcessAwareBase) reads what the app holds.

/** Starts the proxy once: runs its pending start (AppProxy.initNow, which runs once). */
internal fun AppProxy.startOnce() = runPendingInit()

/** The shared service holder (its provider's instance). */
internal val ServiceHolder.Provider.instance: ServiceHolder
    get() = get()

/** The holder's config options. */
internal var ServiceHolder.options: ConfigOptions?
    get() = config
    set(value) {
        config = value
    }

/** The holder's name (its label). */
internal var ServiceHolder.name: String
    get() = label
    set(value) {
        label = value
    }

internal val CacheDebugger.instance: CacheDebugger
    get() = this

/** Whether the app's debug mode is on (the debug marker, or the override). */
internal fun CacheDebugger.isDebuggable(): Boolean = isEnabled()
