/*
 * Launches a block in a ViewModel's scope and prints any Throwable it throws instead of rethrowing
 * it.
 */
package app.net.util

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object ScopeUtil {
    @JvmStatic
    fun <T> ViewModel.launchScoped(
        launch: suspend () -> T
    ): Job {
        // The block's result is discarded.
        return viewModelScope.launch {
            try {
                launch()
            } catch (t: Throwable) {
                t.printStackTrace()
            }
        }
    }

}
