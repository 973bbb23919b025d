/*
 * Supplies a ToolsViewModel built on a new IconProvider and rejects any other requested class.
 */
package app.tools.menu

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import cleanup.icon.provider.IconProvider
import oOOO0O0.OooO0oO.oO0oOo00

/**
 * Creates [ToolsViewModel] instances.
 */
class ToolsViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(c: Class<T>): T {
        // isAssignableFrom also accepts supertypes such as ViewModel itself.
        if (c.isAssignableFrom(ToolsViewModel::class.java)) {
            return ToolsViewModel(IconProvider()) as T
        }
        throw IllegalArgumentException(oO0oOo00.o00O0oO(byteArrayOf(), 191))
    }
}
