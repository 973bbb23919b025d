package app.search.viewmodel

import app.model.Tile
import app.model.Track
import app.gallery.preview.media.MediaItem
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

    // the result of the system's delete confirmation that a media page waits on to go on with its clean
    val pending: MutableLiveData<ResultHolder> get() = results

    // the media-clean pages' state: the page type the media-clean activity sets from its intent (2 images, 3 videos,
    // 4 documents; the pages read it as mode, type or sourceType), the tile handed over, the page's tracks and media
    var mode = 0
    val type: Int get() = mode
    val sourceType: Int get() = mode
    val mediaType: Int get() = mode
    // the media list page observes the handed-over tile's tracks as its documents
    var tile: Tile? = null
        set(value) {
            field = value
            documents.value = value?.tracks
        }
    val documents = MutableLiveData<List<Track>>()
    val selectedIds = MutableLiveData<List<MediaItem>>()
    var mediaList: List<MediaItem> = ArrayList()

    // the document page's chosen sort or filter type: its list pages observe it (selections), its tab actions post
    // it under other names; the list pages start from the query page; the tile they clean is also read as adapter
    val selections = SortTypeLiveData()
    val viewCache: SortTypeLiveData get() = selections
    val statusEvent: SortTypeLiveData get() = selections
    val analytics: SortTypeLiveData get() = selections
    val handler: SortTypeLiveData get() = selections
    val navigator: SortTypeLiveData get() = selections
    val state: SortTypeLiveData get() = selections
    val status: Int get() = mode
    val query: Int get() = page
    var adapter: Tile?
        get() = tile
        set(value) {
            tile = value
        }
    val adapterLiveData: MutableLiveData<Tile> get() = items


    companion object {
        // the pages name this class under their own names (type aliases), which reach its factory only as a member
        @Suppress("FunctionName")
        fun Factory(): ViewModelProvider.Factory = ViewModelProvider.NewInstanceFactory()
    }

    class Factory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return DocumentViewModel() as T
        }
    }
}
