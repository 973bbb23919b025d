/*
 * Starts the splash loading flow as a UI startup task. It logs, reports an event, and then
 * registers a listener on the shared SplashViewModel. When the flow reports back, that listener
 * decrements the shared counter and runs the supplied callback. Unless a flag read from the view
 * model is set, it starts ad loading and SDK preparation against the step's activity. It then
 * launches the splash load coroutine in that activity's lifecycle scope and marks the load start
 * in SdkStats.
 */
package app.splash.ads

import androidx.lifecycle.lifecycleScope
import app.bootstrap.AppProxy
import app.lib.core.config.ConfigStore
import app.lib.core.startup.UiStartupTask
import app.model.Consumer
import app.bootstrap.ListenerDispatcher as EventTracker
import app.sdk.core.SdkStats
import app.sdk.core.init.SdkInitializer
import app.common.log.Logger
import app.splash.load.SdkInitCallback
import app.splash.load.SplashAdCallback
import app.splash.load.SplashLoadBlock
import app.splash.load.SplashViewModel
import strings.codec.StringDecoder
import com.vellafen.openlib.ui.SimpleStartupActivity
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.launch
import strings.codec.StringDecoder as StringCipher

class SplashLoadTask(
    val owner: SimpleStartupActivity.SplashStep,
    val previousSquareColor: AtomicInteger,
    val text: Runnable
) : UiStartupTask() {
    override fun execute() {
        Logger.getInstance()
            .info(
                StringCipher.decrypt(byteArrayOf(), 23) + owner.`val$config`.describe()
                        + StringDecoder.decode(byteArrayOf(), 158)
            )

        EventTracker.onEvent(StringCipher.decrypt(byteArrayOf(), 42))

        val splashViewModel: SplashViewModel = SplashViewModel.instance

        val store: SimpleStartupActivity = owner.`val$activity`

        // Counts this task as done once the splash flow reports back
        val listener = object : Consumer<Boolean> {
            // The reported Boolean is ignored, so any report, success or not, counts as one
            // completion.
            override fun accept(obj: Boolean) {
                previousSquareColor.decrementAndGet()
                text.run()
            }
        }
        splashViewModel.callback = listener

        ConfigStore.putBoolean(StringCipher.decrypt(byteArrayOf(), 4), false)

        if (!splashViewModel.isEnabled(
                StringDecoder.decode(byteArrayOf(), 203),
                false
            )
        ) {
            AppProxy.get().adLoader.load(
                store,
                SplashAdCallback(splashViewModel)
            )
            SdkInitializer.instance.prepare(
                store,
                SdkInitCallback(splashViewModel)
            )

            // The Job is kept on the view model, and because it runs in the activity's
            // lifecycleScope it is cancelled when that activity is destroyed.
            splashViewModel.job =
                store.lifecycleScope.launch(block = SplashLoadBlock(splashViewModel, null))
            StringDecoder.decode(byteArrayOf(), 230)
            SdkStats.markLoadStart()
        }
    }
}
