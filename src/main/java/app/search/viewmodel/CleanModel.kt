/*
 * Keeps a list state for a screen both as a plain field and as a LiveData, each set separately,
 * plus a factory that builds new instances.
 */
package app.search.viewmodel

import app.model.state.ListState
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import strings.codec.StringDecoder as ByteDecoder
import ui.binding.base.BaseViewModel

class CleanModel : BaseViewModel() {
    var stateLiveData = MutableLiveData<ListState>()
    var state: ListState = ListState()

    class Factory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Returns a new CleanModel whatever class is requested, so this factory suits only
            // CleanModel lookups.
            @Suppress("UNCHECKED_CAST")
            return CleanModel() as T
        }
    }

    companion object {
        init {
            ByteDecoder.decode(byteArrayOf(), 35)
        }
    }
}
