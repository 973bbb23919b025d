package app.news.single

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.model.Result2
import app.module.base.mvvm.BaseViewModel
import app.news.cache.NewsLoadManager
import app.ui.session.SessionInfo

/**
 * The single news list's model: loads the list's pages through the news loader (a refresh loads the first
 * page again, else the next one) and posts them to refreshResult or loadMoreResult.
 */
class NewsSingleViewModel : BaseViewModel() {
    val refreshResult = MutableLiveData<Result2<List<SessionInfo>?>>()
    val loadMoreResult = MutableLiveData<Result2<List<SessionInfo>?>>()
    private var page = 0

    fun loadNews(refresh: Boolean, id: String?) {
        val next = if (refresh) 1 else page + 1
        launch {
            val result = NewsLoadManager.getInstance().loadNews(id, next)
            if (result.isSuccess) page = next
            (if (refresh) refreshResult else loadMoreResult).postValue(result)
        }
    }

    /** The rows shown for a loaded page: its news items, in order. */
    fun insertRandomItems(refresh: Boolean, list: List<*>): List<Any> = list.filterNotNull()
}

class NewsSingleViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = NewsSingleViewModel() as T
}
