/*
 * Waits for the ad-load flag to become true, then after a one-second pause posts a scene display
 * through the activity's scheduler. When the scene's callback runs, it clears the flag and, if an
 * ad was marked loaded, resumes the suspended Boolean caller with the stored ad result.
 */
package app.scenes.ads.loading

import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import m.ma.z.ScenesContainerActivity

class AdLoadingObserver(
    private val viewModel: ScenesContainerActivity,
    private val continuation: Continuation<Boolean>
) : Observer<Boolean> {

    override fun onChanged(value: Boolean?) {
        // Null and false are both ignored, so only a true value proceeds.
        if (value != true) return

        // Detaches the stored observer so later true values cannot trigger a second display;
        // skipped when no observer is stored.
        viewModel.adLoadObserver?.let {
            viewModel.getViewModel().adLoadResult.removeObserver(it)
        }

        viewModel.lifecycleScope.launch {
            delay(1000L)
            viewModel.schedulerLazy.value.post {
                viewModel.getViewModel().showScene(viewModel.supportFragmentManager) {
                    viewModel.getViewModel().adLoadResult.value = false
                    // When adLoaded is false the continuation is not resumed here.
                    if (viewModel.adLoaded) {
                        continuation.resume(viewModel.adResult)
                    }
                }
            }
        }
    }
}
