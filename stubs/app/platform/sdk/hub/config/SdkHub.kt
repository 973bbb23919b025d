// Stand-in for the ad SDK's hub, which is not served: it takes the SDK's config results (CoreNative's config
// listener), keeps what a successful update loaded (the ad config, the MM config's parameters) and hands each result
// on to the app's config listeners; channel-match listeners get the attribution result (none comes here: see
// ChannelState).
package app.platform.sdk.hub.config

import app.platform.sdk.core.provider.GlobalConfig
import com.vimedia.core.kinetic.api.Constant
import com.vimedia.core.kinetic.config.ADConfig
import com.vimedia.core.kinetic.jni.CoreNative
import java.util.concurrent.CopyOnWriteArrayList

class SdkHub private constructor() {
    interface Listener {
        fun onMatchResult(channel: String, channelGroup: String)
    }

    /** The app's config listeners: each config update's type and result. */
    val configListeners: MutableList<CoreNative.ConfigListener> = CopyOnWriteArrayList()

    /** The ad config, once an ad config update succeeded. */
    @Volatile
    var adComponent: ADConfig? = null

    /** The MM config's parameters, once an MM config update succeeded. */
    @Volatile
    var mmComponent: Map<String, String>? = null

    private val listeners = CopyOnWriteArrayList<Listener>()

    fun addListener(listener: Listener) {
        listeners.addIfAbsent(listener)
    }

    private fun onConfigResult(type: Constant.CFGTYPE, code: Constant.CFGCODE) {
        if (code == Constant.CFGCODE.SUCCESS) {
            when (type) {
                Constant.CFGTYPE.CTYPE_AD -> adComponent = ADConfig.getCurrent()
                Constant.CFGTYPE.CTYPE_MM -> mmComponent = GlobalConfig.params
                else -> {}
            }
        }
        for (listener in configListeners) listener.onConfigResult(type, code)
    }

    companion object {
        private val INSTANCE = SdkHub().also { hub -> CoreNative.addConfigListener(hub::onConfigResult) }

        @JvmStatic
        fun instance(): SdkHub = INSTANCE
    }
}
