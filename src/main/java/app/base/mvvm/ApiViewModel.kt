package app.base.mvvm

import kotlinx.coroutines.launch
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

open class ApiViewModel : ViewModel() {
    // Runs the block in this view model's scope; any error is printed instead of propagated.
    fun <T> launch(block: suspend () -> T) = viewModelScope.launch {
        try {
            block.invoke()
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }
}
