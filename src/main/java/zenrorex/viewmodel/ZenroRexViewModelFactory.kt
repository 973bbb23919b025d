/*
 * Builds a ZenroRexViewModel for any requested class that ZenroRexViewModel can be assigned to;
 * any other class makes create throw IllegalArgumentException.
 */
package zenrorex.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ZenroRexViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(ZenroRexViewModel::class.java)) {
            return ZenroRexViewModel() as T
        }
        throw IllegalArgumentException(oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 92))
    }

}
