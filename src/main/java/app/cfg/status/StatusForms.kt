package app.cfg.status

import app.bootstrap.CacheDebugger
import app.sdk.init.AppInitializer
import app.sdk.init.DefaultHolder

/** The debug marker check in the instance form the SDK-backed app info calls it. */
val CacheDebugger.instance: CacheDebugger get() = this

/** The config initializer's holder in the form the SDK-backed app info calls it. */
val AppInitializer.Companion.DEFAULT_HOLDER: DefaultHolder get() = DefaultHolder
