package cn.app.main

import android.app.Application
import android.content.Context
import app.di.AppComponentHolder
import app.init.AppInitCallback
import app.router.Router
import com.dn.vi.app.base.app.callback.IAppCallback
import setup.config.callback.AppConfigCallback

/** The app's Application: creates the app's start-up parts and hands each lifecycle call on to them. */
class MainApplication : Application() {

    private val callbacks: List<IAppCallback> =
        listOf<IAppCallback>(AppInitCallback(), AppConfigCallback()).sortedByDescending { it.getPriority() }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        AppComponentHolder.init(this)
        callbacks.forEach { it.attachBaseContext(this, base) }
    }

    override fun onCreate() {
        super.onCreate()
        Router.init(this)
        callbacks.forEach { callback ->
            if (callback.isAsync()) Thread { callback.onCreate(this) }.start() else callback.onCreate(this)
        }
    }

    override fun onTerminate() {
        callbacks.forEach { it.onTerminate(this) }
        super.onTerminate()
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        callbacks.forEach { it.onTrimMemory(this, level) }
    }

    override fun onLowMemory() {
        super.onLowMemory()
        callbacks.forEach { it.onLowMemory(this) }
    }
}
