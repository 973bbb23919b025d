/*
 * Bootstraps the SDK in one of two ways: preInit stores the app info, hooks the activity tracker
 * and defers the work to a Runnable that runPendingInit later runs, or initNow does the work
 * directly. initNow's locked block runs once per process and records launches, wires event
 * tracking and registers the battery receiver. The steps after the lock load config, set timing
 * values, save the app key and finally post readyFlag. Almost every other member reads through the
 * current appInfo, so values depend on which SdkInfo has been installed. ActivityTracker counts
 * activity lifecycle events and forwards create, pause and resume to that same appInfo.
 */
package app.bootstrap

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.IntentFilter
import android.os.Bundle
import app.api.AppInfoHolder
import app.api.Callbacks
import app.core.api.SdkInfo
import app.bootstrap.config.ConfigHandler
import app.bootstrap.config.ConfigManager
import app.cache.holder.feature.AppInfoImpl
import app.bootstrap.privacy.PrivacySwitch
import app.bootstrap.privacy.policy.PolicyStore
import app.bootstrap.route.MessageRouter
import app.bootstrap.stat.StatHandler
import app.bootstrap.timing.TimingConfig
import app.service.ServiceRegistry
import base.storage.kv.KvStore
import app.storage.files.PrefsStore as Prefs
import base.ui.HostActivity
import base.util.data.ObservableValue
import base.util.device.BatteryMonitor
import base.util.device.DeviceUtil
import app.common.log.Logger
import com.tz.gg.appproxy.AppCfgState
import com.tz.gg.pipe.kl.KL
import com.tz.gg.pipe.us.DoIProvider
import common.live.LiveValue
import app.common.log.Logger as LogLevel
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.lang.ref.WeakReference
import java.util.HashMap
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import sdk.account.core.manager.AccountManager
import sdk.account.core.model.UserInfo

object AppProxy {

    /**
     * Set by preInit and cleared at the start of initNow, so calling runPendingInit after
     * initialization only logs a warning.
     */
    @JvmField
    var pendingInit: Runnable? = null

    /**
     * Written only while holding the object's monitor but read without it through isInitialized,
     * hence volatile.
     */
    @Volatile
    @JvmField
    var initialized: Boolean = false

    /**
     * Holds a default AppInfoImpl until preInit or initNow swaps in the caller's SdkInfo; the
     * lifecycle callbacks read whichever instance is current at event time.
     */
    @JvmField
    var appInfo: SdkInfo = AppInfoImpl()

    @JvmField
    val configManagerHolder: Lazy<ConfigManager> = lazy { ConfigManager.instance }

    @JvmField
    val trackerHolder: Lazy<ActivityTracker> = lazy { ActivityTracker() }

    /**
     * compareAndSet on this flag lets startLoader launch its job at most once per process.
     */
    @JvmField
    var loaderStarted: AtomicBoolean = AtomicBoolean(false)

    @JvmField
    var state: ProxyState = ProxyState()

    /**
     * Becomes true only at the end of the first initNow; isEnabled and getEnabledLiveData expose
     * it.
     */
    @JvmField
    val readyFlag: LiveValue<Boolean> = LiveValue(false)

    /**
     * The lazy value captures whatever appInfo is installed on first access and never refreshes,
     * so reading it before initNow keeps the earlier instance's name; appVersionHolder and
     * cfgHolder behave the same way.
     */
    @JvmField
    val appNameHolder: Lazy<String> = lazy { appInfo.getAppName() }

    @JvmField
    val appVersionHolder: Lazy<String> = lazy { appInfo.getAppVersion() }

    // -1 = not checked yet, 1 = channel matches, 0 = no match
    @JvmField
    var channelMatch: Int = -1

    @JvmField
    val cfgHolder: Lazy<CfgRegistry> = lazy { CfgRegistry(appInfo, appInfo.getConfigSource()) }

    /**
     * Runs once, when the object is first touched, before any member is used.
     */
    init {
        oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 251)
    }

    /**
     * Only the first call gets past the initialized check; every later call returns from the whole
     * method at the guard, so none of the steps after the lock repeat.
     */
    @JvmStatic
    fun initNow(context: Context, info: SdkInfo, sk: String) {
        val application = context.applicationContext as Application
        // Cleared before the guard, so a Runnable left by preInit cannot start a second run once
        // this has been called.
        pendingInit = null
        // Shares the monitor with preInit, so swapping appInfo and setting initialized cannot
        // interleave.
        synchronized(this) {
            if (initialized) {
                return
            }
            initialized = true
            appInfo = info
            EventTracker.setHandler(StatHandler())
            EventTracker.track(o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 206))
            // Tracking stays on unless the privacy switch is controlled. In that case a DEFAULT
            // policy falls back to a stored boolean that defaults to true, and any other policy
            // decides through isEnabled.
            appInfo.setCallbacks(object : Callbacks {
                override fun onReady() {
                    var enabled = true
                    if (PrivacySwitch.isControlled()) {
                        val store = PolicyStore.instance
                        enabled = if (store.policy() == PolicyStore.DEFAULT) {
                            Prefs.getBoolean(oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 152), true)
                        } else {
                            store.policy().isEnabled()
                        }
                    }
                    Logger.d(
                        oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 73),
                        o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 171) + enabled
                    )
                    if (enabled) {
                        EventTracker.track(oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 62))
                    }
                }
            })
            // The callbacks are set before init so the handler already exists if init reports
            // readiness.
            appInfo.init(application)
            AppInfoHolder.install(appInfo)

            // count launches and stamp the launch time when none is stored yet
            val record = LaunchRecord.Reader.read()
            // The stored count is raised by one per run, e.g. 4 becomes 5.
            Prefs.putInt(LaunchRecord.KEY_COUNT, record.count + 1)
            val storedTime = record.time
            // A stored time below 3000 (0 when nothing is stored) or within 3000 ms of now is
            // overwritten with now. A time stored 10000 ms ago is kept, so the first-launch stamp
            // survives later runs.
            if (storedTime < 3000L || Math.abs(System.currentTimeMillis() - storedTime) < 3000L) {
                Prefs.putLong(LaunchRecord.KEY_TIME, System.currentTimeMillis())
            }
            EventTracker.track(oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 121))

            val filter = IntentFilter("android.intent.action.BATTERY_CHANGED")
            // A failed registration is swallowed, so initialization carries on without battery
            // updates.
            try {
                context.registerReceiver(BatteryMonitor.receiver, filter)
            } catch (e: Throwable) {
                // registration failures are ignored
            }
            logger().i(oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 108))
        }

        // Everything from here runs outside the lock, but only on the call that set initialized.
        configManager().refresh()
        MessageRouter.register(ConfigManager.TOPIC, ConfigHandler())
        app.task.scheduler.WorkStarter.start(application)

        TimingConfig.deviceInfo = DeviceUtil.describe(DeviceUtil.collect())
        // Fixed values handed to TimingConfig; their units are defined there.
        TimingConfig.setRefreshInterval(30L)
        TimingConfig.setRetryInterval(15L)
        TimingConfig.setMaxRetries(2L)
        TimingConfig.setTimeout(5L)
        TimingConfig.setCacheTtl(30L)
        TimingConfig.setInitialDelay(0L)
        EventTracker.track(oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 231))

        // The listener is added after refresh has been requested.
        configManager().addListener(AppConfigListener)
        // Safe to repeat after preInit because registerLifecycle unregisters the tracker before
        // adding it.
        registerLifecycle(application)

        // Reads the long stored under timeKey with a default of -1 and hands it, with the key, to
        // KeyCompletableMapper; only completion is handled.
        val timeKey = timeKey()
        KvStore.provider.get().getLong(timeKey, -1L)
            .flatMapCompletable(KeyCompletableMapper(timeKey))
            .subscribeBy(onComplete = SaveCompleteCallback)

        // store the key only when it differs from the saved one
        val skKey = skKey()
        // A null stored value counts as empty, and the preference is written only when it differs
        // from sk.
        val storedSk = Prefs.sharedPreferences().getString(skKey, "")
        if ((storedSk ?: "") != sk) {
            Prefs.putString(skKey, sk)
        }

        // If no provider is registered under this name, the notification is skipped.
        val provider = ServiceRegistry.get(
            o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 89)
        ) as DoIProvider?
        provider?.notifyAppActive()

        // Posted only after config, timing and key setup, so observers see true once that setup
        // has been issued.
        readyFlag.post(true)

        val privacyOn = PrivacySwitch.isOn()
        val event = o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 219)
        val params = HashMap<String, String>()
        // The parameter value takes one of two fixed strings, depending on PrivacySwitch.isOn().
        params[oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 225)] =
            if (privacyOn) oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 10)
            else o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 71)
        EventTracker.trackWithParams(event, params)
    }

    @JvmStatic
    fun runPendingInit() {
        val pending = pendingInit
        if (pending == null) {
            logger().w(oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 97))
            return
        }
        logger().i(oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 63))
        pending.run()
    }

    /**
     * Does not set initialized. The Runnable captures the application context, so the later
     * initNow call does not depend on the caller's context.
     */
    @JvmStatic
    fun preInit(context: Context, info: SdkInfo, sk: String) {
        val application = context.applicationContext as Application
        logger().i(oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 66))
        synchronized(this) {
            appInfo = info
            AppInfoHolder.install(appInfo)
            registerLifecycle(application)
            pendingInit = Runnable {
                initNow(application, info, sk)
            }
        }
    }

    /**
     * Returns null when the account cache has no entry; a non-null payload of another type makes
     * the cast throw.
     */
    fun userInfo(): UserInfo? {
        val entry = AccountManager.getInstance().cache.latest()
        return if (entry == null) null else entry.payload as UserInfo?
    }

    /**
     * A null ready value counts as false.
     */
    fun isReady(): Boolean = readyState().get() ?: false

    /**
     * The result is computed on the first call and cached in channelMatch, so later changes to the
     * channel are not seen.
     */
    fun isTargetChannel(): Boolean {
        if (channelMatch == -1) {
            channelMatch = if (channel().equals(oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 254), ignoreCase = true)) 1 else 0
        }
        return channelMatch == 1
    }

    /**
     * Builds the preference key under which initNow saves sk and getAppKey reads it.
     */
    fun skKey(): String = KvStore.buildKey(
        o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 124),
        o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 15),
        o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 195)
    )

    fun userId(): String = appInfo.getUserId()

    /**
     * Unregistering first keeps the single lazy tracker from being registered twice, which would
     * double every count.
     */
    fun registerLifecycle(application: Application) {
        application.unregisterActivityLifecycleCallbacks(lifecycleTracker())
        application.registerActivityLifecycleCallbacks(lifecycleTracker())
    }

    fun deviceId(): String = appInfo.getDeviceId()

    fun channel(): String = appInfo.getChannel()

    fun isConfigLoaded(): Boolean = configManager().isLoaded()

    fun product(): String = appInfo.getProduct()

    fun logger(): Logger.Tagged =
        Logger.tag(o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 204))

    fun packageName(): String = appInfo.getPackageName()

    fun appId(): String = appInfo.getAppId()

    /**
     * Defaults to 0 when nothing is stored, unlike the -1 default initNow reads under the same
     * key.
     */
    fun storedTime(): Single<Long> {
        val key = timeKey()
        return KvStore.provider.get().getLong(key, 0L)
    }

    fun flavor(): String = appInfo.getFlavor()

    fun readyState(): ObservableValue<Boolean> = appInfo.readyState()

    fun timeKey(): String = KvStore.buildKey(
        o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 210),
        oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 87),
        oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 20)
    )

    /**
     * The flag stays set even when no loader is registered, so a missing loader is never retried.
     */
    fun startLoader() {
        if (loaderStarted.compareAndSet(false, true)) {
            GlobalScope.launch(Dispatchers.IO) {
                val kl = ServiceRegistry.get(
                    o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 236)
                ) as KL?
                if (kl != null) {
                    kl.runner().start()
                }
            }
        }
    }

    /**
     * Picks the state at appInfo's config index; a stored value that is not an AppCfgState makes
     * the cast throw.
     */
    fun cfgState(): AppCfgState {
        val index = appInfo.getCfgIndex()
        val cfg = cfgHolder.value.states.get(index)
        return cfg as AppCfgState
    }

    fun lifecycleTracker(): ActivityTracker = trackerHolder.value

    fun appName(): String = appNameHolder.value

    fun appVersion(): String = appVersionHolder.value

    fun configManager(): ConfigManager = configManagerHolder.value

    // The forms its callers use: the proxy itself, its state and the app's info.
    @JvmField
    val instance: AppProxy = this

    /**
     * Another alias for the same object, like instance, getInstance and get.
     */
    @JvmField
    val AdSettings: AppProxy = this

    /** Shows the splash ad page. */
    val adLoader: app.splash.load.SplashFragmentLoader get() = app.splash.load.SplashFragmentLoader

    @JvmStatic
    fun getInstance(): AppProxy = this

    @JvmStatic
    fun get(): AppProxy = this

    val isInitialized: Boolean get() = initialized

    /**
     * The JvmName avoids a JVM signature clash with the isEnabled() function; the other renamed
     * getters below do the same for their matching functions.
     */
    val isEnabled: Boolean @JvmName("enabledValue") get() = isEnabled()

    fun isEnabled(): Boolean = readyFlag.get() == true

    fun getEnabledLiveData(): LiveValue<Boolean> = readyFlag

    val isReady: Boolean @JvmName("readyValue") get() = isReady()

    val readyState: ObservableValue<Boolean> get() = readyState()

    fun shouldSkipAb(): Boolean = isTargetChannel()

    fun getPackageName(): String = packageName()

    /**
     * Falls back to the application context's package name when appInfo reports an empty one.
     */
    fun getPackageNameSafe(): String = packageName().ifEmpty { app.di.AppComponentHolder.baseAppComponent.context().packageName }

    val packageNameSafe: String @JvmName("packageNameSafeValue") get() = getPackageNameSafe()

    fun getAppName(): String = appName()

    fun getAppId(): String = appId()

    val appId: String @JvmName("appIdValue") get() = appId()

    fun getChannel(): String = channel()

    val channel: String @JvmName("channelValue") get() = channel()

    val userId: String get() = userId()

    /**
     * Session id and user id are the same value.
     */
    val sessionId: String @JvmName("sessionIdValue") get() = userId()

    fun getSessionId(): String = userId()

    fun getAppVersion(): String = appVersion()

    /**
     * Returns the sk saved by initNow, with a null preference read as an empty string.
     */
    fun getAppKey(): String = Prefs.sharedPreferences().getString(skKey(), "") ?: ""

    val appKey: String @JvmName("appKeyValue") get() = getAppKey()

    fun getInstanceId(): String = deviceId()

    val lastLaunchTime: LaunchRecord.LastLaunchTime get() = LaunchRecord.LastLaunchTime

    fun versionName(): String = appVersion()

    /**
     * Counts activities that are started but not yet stopped, as kept by the tracker.
     */
    val startedCount: AtomicInteger get() = lifecycleTracker().startedCount

    fun appCfgState(): AppCfgState = cfgState()

    fun reload() = configManager().refresh()

    /**
     * fetchTimestamp and current both return storedTime, with its default of 0.
     */
    fun fetchTimestamp(): Single<Long> = storedTime()

    fun current(): Single<Long> = storedTime()

    fun cachedDebugFlag(): String = CacheDebugger.cachedFlag.toString()

    /**
     * Only the counts' own increments and decrements are atomic; each callback's steps together
     * are not.
     */
    class ActivityTracker : Application.ActivityLifecycleCallbacks {

        @JvmField
        var lastPauseTime: Long = 0L

        // A weak reference, so the tracker does not keep a finished activity alive.
        @JvmField
        var lastResumed: WeakReference<Activity>? = null

        @JvmField
        val createdCount = AtomicInteger()

        // Counts only created activities that are HostActivity instances, raised and lowered
        // alongside createdCount.
        @JvmField
        val hostCount = AtomicInteger()

        @JvmField
        val resumedCount = AtomicInteger()

        @JvmField
        val startedCount = AtomicInteger()

        // Receives the new resumed count after every resume and pause, so observers can react to
        // it dropping to zero.
        @JvmField
        val resumedState = LiveValue<Int>()

        // Example: A starts, B starts, A stops gives 1, so the app still counts as foreground.
        fun isForeground(): Boolean = startedCount.get() > 0

        override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
            createdCount.incrementAndGet()
            if (activity is HostActivity) {
                hostCount.incrementAndGet()
            }
            appInfo.onCreate(activity)
            // Builds and prints the message only when log level 1 is enabled.
            if (LogLevel.isEnabled(1)) {
                val message = o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 169) + createdCount.get()
                Logger.print(message)
            }
        }

        override fun onActivityDestroyed(activity: Activity) {
            createdCount.decrementAndGet()
            if (activity is HostActivity) {
                hostCount.decrementAndGet()
            }
            if (LogLevel.isEnabled(1)) {
                val message = oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 91) + createdCount.get()
                Logger.print(message)
            }
        }

        override fun onActivityPaused(activity: Activity) {
            appInfo.onPause(activity)
            // Stamped on every pause, so it holds the time of the most recent one.
            lastPauseTime = System.currentTimeMillis()
            val resumed = resumedCount.decrementAndGet()
            resumedState.set(resumed)
        }

        override fun onActivityResumed(activity: Activity) {
            appInfo.onResume(activity)
            lastResumed = WeakReference(activity)
            val resumed = resumedCount.incrementAndGet()
            resumedState.set(resumed)
        }

        override fun onActivityStarted(activity: Activity) {
            startedCount.incrementAndGet()
        }

        override fun onActivityStopped(activity: Activity) {
            startedCount.decrementAndGet()
        }

        override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {
        }
    }
}
