package app.splash.load

import app.model.Consumer

/** Takes the end of the SDK preparation to the splash's load state. */
class SdkInitCallback(private val viewModel: SplashViewModel) : Consumer<Boolean> {
    override fun accept(ready: Boolean) {
        viewModel.sdkReady.complete(ready)
    }
}
