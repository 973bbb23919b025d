package app.common.coroutine

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Runs a coroutine body in a view model's scope (cancelled when the view model is cleared). */
object ViewModelLauncher {
    fun launch(viewModel: ViewModel, block: suspend (CoroutineScope) -> Unit): Job =
        viewModel.viewModelScope.launch { block(this) }
}
