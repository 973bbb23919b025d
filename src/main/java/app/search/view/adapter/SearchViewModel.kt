package app.search.view.adapter

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.hotsearch.api.HotsearchServices
import app.search.SearchActivity
import common.data.Resource
import scenes.result.SearchResult
import scenes.storage.TTMKVStore
import strings.codec.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The search page's view model: the hot words from the hot search service ([fetchHotwords]), which its loader
 * ([SearchKeysLambda]) publishes in [hotwordsSource] and which the search page reads from [fetchHotwordsEvent]; the
 * search box's keyword ([searchKeywordEvent]) and the search itself ([search]).
 */
class SearchViewModel : ViewModel() {
    val hotwordsSource = MutableLiveData<Resource<List<HotwordItem>>>()

    /** The last hot words load, as the search page shows it: the list, or the failure. */
    val fetchHotwordsEvent = MutableLiveData<SearchResult>()

    /** The search box's text (the layout binds it both ways). */
    val searchKeywordEvent = MutableLiveData<CharSequence>()

    /** The hot words the service gives, in its order; null when it gives none. */
    suspend fun fetchHotwords(): List<HotwordItem>? = try {
        withContext(Dispatchers.IO) {
            HotsearchServices.schedulerLazy.value.fetchHotspot().blockingFirst()
                .result?.topWords?.map { HotwordItem(it.keyword) }
        }.also { fetchHotwordsEvent.postValue(SearchResult.ListResult(it ?: emptyList())) }
    } catch (e: Exception) {
        fetchHotwordsEvent.postValue(SearchResult.FailResult<Any>(e))
        throw e
    }

    /**
     * Searches for [text]: the box shows it and it is kept for the page's next opening (the value the page prefills
     * its box with); a keyword is handed back to the page that opened the search, which closes. An empty text clears.
     */
    fun search(text: String, activity: SearchActivity) {
        searchKeywordEvent.value = text
        if (TTMKVStore.instance == null) {
            TTMKVStore.instance = TTMKVStore(null)
        }
        TTMKVStore.instance!!.put(StringDecoder.decode(byteArrayOf(), 57), text)
        if (text.isEmpty()) return
        activity.setResult(Activity.RESULT_OK, Intent().putExtra(SearchActivity.EXTRA_KEYWORD, text))
        activity.finish()
    }
}
