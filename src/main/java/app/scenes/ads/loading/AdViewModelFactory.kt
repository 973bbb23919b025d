/*
 * Creates a ScenesViewModel for any requested class it can be assigned to, and throws
 * IllegalArgumentException for every other class.
 */
package app.scenes.ads.loading

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import oOOO0O0.OooO0oO.oO0oOo00

class AdViewModelFactory : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Because the check uses isAssignableFrom, requesting ViewModel itself also yields a
        // ScenesViewModel.
        return if (modelClass.isAssignableFrom(ScenesViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            ScenesViewModel() as T
        } else {
            throw IllegalArgumentException(oO0oOo00.o00O0oO(byteArrayOf(), 111))
        }
    }
}
