/*
 * Implements the dispatcher's Logger by sending events and screen views to TJManager. Each call
 * builds a new map of common device parameters and merges its own data over it.
 */
package app.analytics.tj

import android.content.Context
import strings.codec.StringDecoder as ByteDecoder
import app.di.AppComponentHolder
import app.bootstrap.ListenerDispatcher.Logger
import app.diagnostics.DeviceInfo
import com.vimedia.tj.TJManager

/**
 * Forwards events to TJ SDK.
 */
class TjEventTracker : Logger {
    override fun onEvent(event: String, params: Map<String, String>) {
        /**
         * tj sdk event
         */
        val paramsMap = DeviceInfo.commonParams(false)
        // Caller parameters are added after the common ones, so on a shared key the caller's value
        // wins.
        if (!params.isEmpty()) {
            paramsMap.putAll(params)
        }
        TJManager.getInstance().event(context, event, paramsMap)
    }

    override fun onScreenView(screenName: String) {
        val params = DeviceInfo.commonParams(false)
        // A screen view is sent as an event named after the screen, carrying only the common
        // parameters.
        TJManager.getInstance().event(context, screenName, params)
    }

    companion object {
        init {
            ByteDecoder.decode(byteArrayOf(), 221)
        }
    }

    private val context: Context by lazy {
        AppComponentHolder.baseAppComponent.appContext()
    }
}
