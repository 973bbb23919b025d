// Stand-in for the ad SDK's start, which is not served: on a worker thread it updates the MM config and then the ad
// config (CoreNative, whose results reach the hub and the app's config listeners), then calls the app's init
// callback (AppCallbackRegistry) on the main thread, as the SDK does once it is up.
package app.platform.sdk.hub.config

import android.content.Context
import android.os.Handler
import android.os.Looper
import app.platform.callback.AppCallbackRegistry
import com.vimedia.core.kinetic.jni.CoreNative

object SdkBootstrap {
    @Volatile
    var request: SdkInitRequest? = null
        private set

    @JvmStatic
    fun start(context: Context, request: SdkInitRequest) {
        this.request = request
        SdkHub.instance()
        Thread({
            CoreNative.nativeUpdateMMChl()
            CoreNative.nativeUpdateADCfg()
            Handler(Looper.getMainLooper()).post { AppCallbackRegistry.instance().callback?.onInitialized() }
        }, "sdk-start").start()
    }
}
