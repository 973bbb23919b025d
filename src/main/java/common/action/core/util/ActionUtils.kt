package common.action.core.util

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope

/** The coroutine scopes the view models' actions run in. */
object ActionUtils {
    /** A view model's own scope, cancelled when the view model is cleared. */
    @JvmStatic
    fun forViewModel(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope
}
