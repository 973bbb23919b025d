/*
 * Gives back a new PageCacheViewModel for whatever ViewModel class is asked for, cast unchecked to
 * the requested type.
 */
package app.scene.widget

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * ViewModel factory for PageCacheViewModel.
 */
class AppViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return PageCacheViewModel() as T
    }
}
