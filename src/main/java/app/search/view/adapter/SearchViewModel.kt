package app.search.view.adapter

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.hotsearch.api.HotsearchServices
import common.data.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The search page's view model: the hot words from the hot search service ([fetchHotwords]), which its loader
 * ([SearchKeysLambda]) publishes in [hotwordsSource].
 */
class SearchViewModel : ViewModel() {
    val hotwordsSource = MutableLiveData<Resource<List<HotwordItem>>>()

    /** The hot words the service gives, in its order; null when it gives none. */
    suspend fun fetchHotwords(): List<HotwordItem>? = withContext(Dispatchers.IO) {
        HotsearchServices.schedulerLazy.value.fetchHotspot().blockingFirst()
            .result?.topWords?.map { HotwordItem(it.keyword) }
    }
}
