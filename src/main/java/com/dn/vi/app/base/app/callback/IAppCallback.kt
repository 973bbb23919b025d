package com.dn.vi.app.base.app.callback

import android.app.Application
import android.content.Context

/** A part of the app that follows the Application's own lifecycle; the Application calls each one in priority order. */
interface IAppCallback {
    fun getPriority(): Int

    /** true: onCreate runs off the main thread. */
    fun isAsync(): Boolean

    fun attachBaseContext(application: Application, base: Context)

    fun onCreate(application: Application)

    fun onTerminate(application: Application)

    fun onTrimMemory(application: Application, level: Int)

    fun onLowMemory(application: Application)
}
