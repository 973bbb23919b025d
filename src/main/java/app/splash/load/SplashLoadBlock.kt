package app.splash.load

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The splash's load job: waits for the SDK preparation and the splash ad, then ends the splash's load task. */
class SplashLoadBlock(private val viewModel: SplashViewModel, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.sdkReady.await()
        viewModel.adResult.await()
        viewModel.job = null
        viewModel.callback?.accept(true)
    }
}
