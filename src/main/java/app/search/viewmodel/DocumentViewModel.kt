package app.search.viewmodel

import app.model.Tile
import app.model.state.ResultHolder
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ui.binding.base.BaseViewModel

class DocumentViewModel : BaseViewModel() {
    var page = 0

    var key: Tile? = null
    var pages = MutableLiveData<Int>()
    var items = MutableLiveData<Tile>()
    var results = MutableLiveData<ResultHolder>()


    class Factory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return DocumentViewModel() as T
        }
    }
}
