/*
 * Exposes app, device and channel details to the SDK through the SdkInfo interface, mostly by
 * delegating to Utils. The single init call sets up the app and ad callbacks, registers a config
 * listener and starts the SDK bootstrap. It then listens for a channel match result, which fills
 * in the buy channel fields and the channelMatched observable. Device identifier getters check the
 * initialized flag and return an empty string until init has run.
 */
package app.cfg.status

import android.app.Activity
import android.app.Application
import android.content.Context
import app.core.api.FeatureFlags
import app.core.api.SdkCallback
import app.core.api.KineticSdkInfo as SdkInfo
import app.bootstrap.CacheDebugger
import app.platform.callback.AppCallbackRegistry
import app.platform.sdk.hub.channel.ChannelState
import app.platform.sdk.hub.config.SdkBootstrap
import app.platform.sdk.hub.config.SdkHub
import app.platform.sdk.hub.config.SdkInitRequest
import ads.splash.loader.ScreenController
import ads.splash.loader.SplashAdLoader
import app.sdk.init.AppInitializer
import app.sdk.vimedia.ad.param.AdParamCallback
import strings.codec.StringDecoder
import app.common.log.Logger
import app.util.kit.base.common.observable.Observable
import com.vimedia.ad.common.ADManager
import com.vimedia.core.kinetic.api.Constant.CFGCODE
import com.vimedia.core.kinetic.api.Constant.CFGTYPE
import com.vimedia.core.kinetic.common.param.Utils
import com.vimedia.core.kinetic.jni.CoreNative
import java.util.concurrent.atomic.AtomicBoolean
import strings.codec.StringDecoder as StringCipher

class KineticConfigImpl : SdkInfo {
    private val configStore = ConfigStatusChecker()
    /**
     * Starts false and changes only when a match result arrives; observers can follow it to learn
     * whether a buy channel was matched.
     */
    private val channelMatched = Observable(false)
    /**
     * Set once by init; the identifier getters read it to refuse work before setup.
     */
    private val initialized = AtomicBoolean(false)

    /**
     * Both buy channel fields stay empty until onMatchResult runs.
     */
    private var buyChannel: String = ""
    private var buyChannel2: String = ""

    companion object {
        init {
            // Decodes a string when the class loads; the result is not used
            StringCipher.decrypt(byteArrayOf(), 141)
        }
    }

    override fun init(application: Context) {
        // compareAndSet makes repeat or concurrent calls return at once; the flag turns true
        // before setup finishes, so getters may pass their check while init is still running.
        if (!initialized.compareAndSet(false, true)) return

        val initializer = AppInitializer.DEFAULT_HOLDER.instance()
        // Requires the application context to be an Application instance, otherwise the cast
        // throws ClassCastException.
        initializer.initialize(application.applicationContext as Application)
        ADManager.getInstance().setADParamCallback(AdParamCallback())

        SdkHub.instance().let { hub ->
            val configListener = app.sdk.init.ConfigListener()
            hub.configListeners.add(configListener)
            // Replays a success result for components already present on the hub, so the new
            // listener learns of configs that finished before it was registered.
            if (hub.adComponent != null) {
                configListener.onConfigResult(CFGTYPE.CTYPE_AD, CFGCODE.SUCCESS)
            }
            if (hub.mmComponent != null) {
                configListener.onConfigResult(CFGTYPE.CTYPE_MM, CFGCODE.SUCCESS)
            }
        }

        // Starts the bootstrap with the privacy UI, crash capture, ANR capture and logging all
        // turned off.
        SdkBootstrap.start(application, SdkInitRequest.Builder()
            .openPrivacyUi(false)
            .enableCrash(false)
            .enableAnr(false)
            .enableLog(false)
            .build())

        // Obtains the splash loader singleton before the screen controller is configured
        SplashAdLoader.instance()
        // The muted flag comes from the CacheDebugger marker check.
        ScreenController.instance().mutedFlag = CacheDebugger.instance.checkMarker()

        SdkHub.instance().let { hub ->
            val listener = object : SdkHub.Listener {
                override fun onMatchResult(channel: String, channelGroup: String) {
                    // Null buy channels are stored as empty strings, so the getters never return
                    // null.
                    buyChannel = Utils.getBuyChannel() ?: ""
                    buyChannel2 = Utils.getBuyChannel2() ?: ""
                    // Matched only when the buy channel is non-empty and differs from both decoded
                    // comparison values.
                    val matched = buyChannel.isNotEmpty()
                            && buyChannel != StringDecoder.decode(byteArrayOf(), 14)
                            && buyChannel != StringDecoder.decode(byteArrayOf(), 250)
                    channelMatched.setValue(matched)
                    Logger.log(StringCipher.decrypt(byteArrayOf(), 204) + buyChannel
                            + StringCipher.decrypt(byteArrayOf(), 201) + buyChannel2
                            + StringDecoder.decode(byteArrayOf(), 237) + matched)
                }
            }
            // When a match already exists, the listener is called once directly instead of being
            // registered; its body ignores both arguments, so the literals passed here do not
            // change the result.
            if (ChannelState.instance().isMatched) {
                listener.onMatchResult("notMatch", "notMatch")
            } else {
                hub.addListener(listener)
            }
        }
    }

    fun getConfigInstance(): SdkHub = SdkHub.instance()
    override fun getConfigStore(): FeatureFlags = configStore

    override fun getAppId(): String = Utils.get_appid()
    override fun getAppKey(): String = Utils.get_appkey()
    override fun getAppName(): String = Utils.get_appname()
    override fun getAppVersion(): String = Utils.get_app_ver()

    override fun getFixImei(): String {
        // Before init, logs an error and returns an empty string instead of querying Utils; a null
        // identifier also becomes empty.
        if (!initialized.get()) {
            Logger.logError(StringCipher.decrypt(byteArrayOf(), 221), StringCipher.decrypt(byteArrayOf(), 35))
            return ""
        }
        return Utils.get_fixImei() ?: ""
    }

    override fun getLsn(): String {
        if (!initialized.get()) {
            Logger.logError(StringDecoder.decode(byteArrayOf(), 183), StringCipher.decrypt(byteArrayOf(), 158))
            return ""
        }
        return Utils.get_lsn()
    }

    override fun getLsnOrFallback(): String {
        if (!initialized.get()) {
            Logger.logError(StringCipher.decrypt(byteArrayOf(), 23), StringCipher.decrypt(byteArrayOf(), 211))
            return ""
        }
        // A thrown exception leaves cLsn as an empty string, so it falls back just like a null or
        // empty result.
        var cLsn: String? = ""
        try {
            cLsn = Utils.get_c_lsn()
        } catch (e: Exception) {
            // Falls back to the plain lsn below
        }
        if (!cLsn.isNullOrEmpty()) return cLsn
        return Utils.get_lsn()
    }

    override fun getChannel(): String = com.vimedia.core.kinetic.common.param.Utils.getChannel()
    override fun getBuyChannel(): String = buyChannel
    override fun getBuyChannel2(): String = buyChannel2
    override fun getChannelMatched(): Observable<Boolean> = channelMatched

    override fun getPackageName(): String = Utils.get_package_name()

    override fun getOaid(): String {
        if (!initialized.get()) {
            Logger.logError(StringDecoder.decode(byteArrayOf(), 28), StringDecoder.decode(byteArrayOf(), 88))
            return ""
        }
        return Utils.get_oaid()
    }

    override fun getProjectId(): String = Utils.get_prjid()

    /**
     * Each config state getter returns the declaration index of its fixed type through
     * cfgTypeToIndex, for example 1 for a type declared second.
     */
    override fun getXyxCfgState(): Int =
        cfgTypeToIndex(CFGTYPE.CTYPE_XYX)

    override fun getAdCfgState(): Int =
        cfgTypeToIndex(CFGTYPE.CTYPE_AD)

    override fun getMmCfgState(): Int =
        cfgTypeToIndex(CFGTYPE.CTYPE_MM)

    override fun getGameCfgState(): Int =
        cfgTypeToIndex(CFGTYPE.CTYPE_GAME)

    override fun getNetState(): Int = Utils.get_net_state()

    override fun updateAdCfg() {
        // The hub instance is fetched and discarded, so SdkHub.instance() is obtained before the
        // native update runs.
        getConfigInstance()
        CoreNative.nativeUpdateADCfg()
    }

    override fun updateMMChannel() {
        getConfigInstance()
        CoreNative.nativeUpdateMMChl()
    }

    /**
     * The lifecycle hooks do nothing here.
     */
    override fun onActivityResumed(activity: Activity?) {}
    override fun onActivityPaused(activity: Activity?) {}
    override fun onActivityDestroyed(activity: Activity) {}

    override fun setCallback(callback: SdkCallback) {
        // Wraps the SDK callback so the registry's init notification reaches it.
        AppCallbackRegistry.instance().callback = CallbackAdapter(callback)
    }

    /**
     * Adapts the registry's init callback into a call to SdkCallback.onCallback.
     */
    private class CallbackAdapter(private val callback: SdkCallback) : AppCallbackRegistry.InitCallback {
        override fun onInitialized() {
            callback.onCallback()
        }
    }
}
