/*
 * Handles a permission result: one outcome loads the menu list into the fragment's model, the
 * other posts a toast.
 */
package app.cleanup.point.menu

import androidx.lifecycle.viewModelScope
import strings.codec.StringDecoder as TextDecoder
import app.ui.toast.ToastUtils
import strings.codec.StringDecoder as ValueMatcher
import com.vellafen.module.cleanup.ui.point.PointFragment
import kotlinx.coroutines.launch

class PointPermissionCallback(
    private val fragment: PointFragment,
    ss: Array<String>
) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        if (ValueMatcher.matches(byteArrayOf(-62), 160, result)) {
            // Permission granted: load the menu list into the view model
            fragment.mModel.run {
                viewModelScope.launch {
                    // Runs in viewModelScope, so the load is cancelled when the model is cleared;
                    // its result is published through menuListState.
                    menuListState.value = stateLazy.value.serviceLazy.value.fetchMenuList()
                }
            }

        } else {
            ToastUtils.postToast(TextDecoder.decode(byteArrayOf(), 156))
        }

    }
}
