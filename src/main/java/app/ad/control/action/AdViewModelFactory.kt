/*
 * Creates AdActionViewModel with a new SyncStore for any requested class it can be assigned to;
 * any other class throws IllegalArgumentException.
 */
package app.ad.control.action

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.sync.store.SyncStore

class AdViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return if (modelClass.isAssignableFrom(AdActionViewModel::class.java)) {
            // The isAssignableFrom check makes this unchecked cast hold.
            AdActionViewModel(SyncStore()) as T
        } else {
            throw IllegalArgumentException(oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 232))
        }
    }

}
