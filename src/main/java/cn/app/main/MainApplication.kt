package cn.app.main

import android.app.Application
import android.content.Context
import android.content.IntentFilter
import app.ad.lifecycle.ForegroundAdCallbacks
import app.bootstrap.AppProxy
import app.cfg.status.KineticConfigImpl
import app.cleanup.menu.callback.MenuActionHandler
import app.crash.report.CrashReporter
import androidx.work.Configuration
import app.di.AppComponentHolder
import app.sdk.core.startup.consent.ConsentHandler
import app.init.AppInitCallback
import app.lifecycle2.ActivityLifecycleDispatcher
import app.lock.receiver.LockEventReceiver
import app.network.receiver.NetworkStateReceiver
import app.router.Router
import app.ui.fragment.host.RouteRegistry
import com.dn.vi.app.base.app.callback.IAppCallback
import setup.config.callback.AppConfigCallback
import strings.codec.StringDecoder

/**
 * The app's Application: creates the app's start-up parts and hands each lifecycle call on to them. It gives
 * WorkManager its configuration, so WorkManager starts on first use.
 */
class MainApplication : Application(), Configuration.Provider {

    override fun getWorkManagerConfiguration(): Configuration = Configuration.Builder().build()

    private val callbacks: List<IAppCallback> =
        listOf<IAppCallback>(AppInitCallback(), AppConfigCallback()).sortedByDescending { it.getPriority() }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        AppComponentHolder.init(this)
        // an uncaught exception is written to the crash log, then handed on to the handler that was there
        if (Thread.getDefaultUncaughtExceptionHandler() !== CrashReporter.CrashHandler) {
            CrashReporter.defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
            Thread.setDefaultUncaughtExceptionHandler(CrashReporter.CrashHandler)
        }
        callbacks.forEach { it.attachBaseContext(this, base) }
    }

    override fun onCreate() {
        super.onCreate()
        Router.init(this)
        // the news rows' clicks go to the entry under the news list's page key (SessionViewModel.key)
        RouteRegistry.getInstance().putEntry("", MenuActionHandler())
        // network changes and lock events, on the actions that their receivers match
        registerReceiver(NetworkStateReceiver(), IntentFilter().apply {
            listOf(165, 7, 138, 74).forEach { addAction(StringDecoder.decode(byteArrayOf(), it)) }
        })
        registerReceiver(LockEventReceiver(), IntentFilter().apply {
            listOf(StringDecoder.valueAction(), StringDecoder.codeTwoAction(), StringDecoder.codeFourAction()).forEach(::addAction)
        })
        // activity events go through the app's dispatcher to its callbacks: the open ad on return to the foreground
        registerActivityLifecycleCallbacks(ActivityLifecycleDispatcher.instance)
        ActivityLifecycleDispatcher.instance.registerCallback(ForegroundAdCallbacks.instance)
        // the app proxy, over the ad SDK's app info (its start loads the SDK's configs): prepared now, started once
        // the privacy policy is agreed to
        AppProxy.preInit(this, KineticConfigImpl(), "")
        val start = Runnable {
            AppProxy.runPendingInit()
            // the statistics SDK takes the app's events from now on (its router provider's init adds its listener)
            Router.getInstance().build("/platform/analysegdt/gdt").navigation()
        }
        if (ConsentHandler.instance.isAgreed()) start.run() else ConsentHandler.instance.addListener(start)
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
