package app.action

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope

/** The coroutine scope of a view model, under the name the guide's show action asks for it. */
object ActionUtils {
    @JvmStatic
    fun scopeOf(viewModel: ViewModel): CoroutineScope = common.action.core.util.ActionUtils.forViewModel(viewModel)
}
