package app.splash.load

import app.model.Consumer

/** Takes the splash ad's result code to the splash's load state. */
class SplashAdCallback(private val viewModel: SplashViewModel) : Consumer<Int> {
    override fun accept(code: Int) {
        viewModel.adResult.complete(code)
    }
}
