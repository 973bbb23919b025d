// Stand-in for the ad SDK's init callback registry, which is not served: the app sets the callback that the SDK
// calls once its start (SdkBootstrap.start) has loaded its configs.
package app.platform.callback

class AppCallbackRegistry private constructor() {
    interface InitCallback {
        fun onInitialized()
    }

    @Volatile
    var callback: InitCallback? = null

    companion object {
        private val INSTANCE = AppCallbackRegistry()

        @JvmStatic
        fun instance(): AppCallbackRegistry = INSTANCE
    }
}
