package ui.binding.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Base view model of the binding pages: [Source2] asks the page to finish, [loadingEvent] to hide its loading dialog.
 */
open class BaseViewModel : ViewModel() {
    val Source2 = MutableLiveData<Boolean>()
    val loadingEvent = MutableLiveData<Boolean>()

    // Frees what the view model holds; runs when it is cleared.
    open fun release() {
    }

    override fun onCleared() {
        super.onCleared()
        release()
    }
}
