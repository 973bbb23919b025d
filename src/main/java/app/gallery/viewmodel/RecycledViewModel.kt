package app.gallery.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.cache.model2.CacheRecord
import ui.binding.base.BaseViewModel

/** The recycle bin page's model: the records of one folder (images or videos). */
class RecycledViewModel(val repository: RecycledRepository) : BaseViewModel() {

    fun selectItems(folderPath: String): LiveData<List<CacheRecord>> = repository.selectItems(folderPath)

    open class RecycledViewModelFactory(private val repository: RecycledRepository) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = RecycledViewModel(repository) as T
    }

    /** The same factory under the name the preview page uses. */
    class Factory(repository: RecycledRepository) : RecycledViewModelFactory(repository)
}
