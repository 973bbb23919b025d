/*
 * Builds a JunkViewModel for any requested class that JunkViewModel can be assigned to; every
 * other class makes create throw IllegalArgumentException.
 */
package app.junk.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(JunkViewModel::class.java)) {
            return JunkViewModel() as T
        }
        throw IllegalArgumentException(oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 236))
    }

}
