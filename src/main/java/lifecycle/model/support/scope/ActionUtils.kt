package lifecycle.model.support.scope

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope

/** The coroutine scope of a view model, under the name the console's click handler asks for it. */
object ActionUtils {
    @JvmStatic
    fun getScope(viewModel: ViewModel): CoroutineScope = app.action.ActionUtils.scopeOf(viewModel)
}
