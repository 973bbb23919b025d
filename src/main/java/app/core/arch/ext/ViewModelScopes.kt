package app.core.arch.ext

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Runs [block] in the view model's scope (on the main thread); it ends when the view model is cleared. */
fun ViewModel.decor(block: suspend CoroutineScope.() -> Unit): Job = viewModelScope.launch(block = block)
