/*
 * Keeps splash progress as LiveData, plus the timeout job, which is cancelled when the view model
 * is released.
 */
package app.viewmodel.splash

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Job
import ui.binding.base.BaseViewModel

class SplashViewModel : BaseViewModel() {
    val progress = MutableLiveData<Float>()

    var timeoutJob: Job? = null

    override fun release() {
        timeoutJob?.cancel()
    }
}
