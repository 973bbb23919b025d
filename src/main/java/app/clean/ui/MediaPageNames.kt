package app.clean.ui

import android.view.View
import app.clean.cleanup.databinding.CleanupFragmentImgCleanBinding
import app.common.util.TabFactory
import app.gallery.preview.media.MediaItem
import app.model.Track
import app.search.viewmodel.DocumentViewModel
import app.selection.tracker.SelectionTracker
import com.cleaner.cleanup.databinding.ListViewHolder
import com.drakeet.multitype.MultiTypeAdapter
import com.vellafen.module.cyleLor.VideoCleanFragment

// The media-clean pages under the names their observers, listeners and tasks give them: the image page (AppBrowser)
// shows its media list (PageState2, the list page CyleLorFragment) and deletes the selection on its action view
// (PageId, the delete click).
typealias AppBrowser = ImgCleanFragment
typealias PageState2 = CyleLorFragment
internal typealias PageId = RemoveClickListener

// the image page's binding, view model and tab factory (its adapter field) as its helpers read them
fun ImgCleanFragment.binding(): CleanupFragmentImgCleanBinding = mBinding as CleanupFragmentImgCleanBinding
fun ImgCleanFragment.getModel(): DocumentViewModel = mModel as DocumentViewModel
val ImgCleanFragment.tabFactory: TabFactory? get() = adapter

/**
 * A selected image's removal reported by the delete queue: the image leaves the handed-over tile (and so the list page's
 * documents) and the selection.
 */
fun ImgCleanFragment.onItemRemoved(track: Track, item: MediaItem?) {
    if (item == null || track.provider?.id != item.id) return
    val model = getModel()
    val tile = model.tile
    if (tile != null) {
        tile.position -= track.size
        tile.tracks = tile.tracks?.filter { it != track }
        // the list page observes the tile's tracks as the model's documents, which setting the tile hands on
        model.tile = tile
    }
    SelectionTracker.getInstance().deselect(track)
    hideLoading()
}

// the pages' two buttons, which their selection observers enable: save (emptyView) and clean (actionView)
val CleanupFragmentImgCleanBinding.emptyView: View get() = confirmView
fun VideoCleanFragment.binding(): ListViewHolder = mBinding
val ListViewHolder.emptyView: View get() = saveButton
val ListViewHolder.actionView: View get() = cleanButton

// the video page's model under the calls its tab actions make
fun modelOf(owner: VideoCleanFragment): DocumentViewModel = owner.mModel
fun VideoCleanFragment.model(): DocumentViewModel = mModel
fun VideoCleanFragment.Companion.modelOf(owner: VideoCleanFragment): DocumentViewModel = owner.mModel

// the media list page's list: the multi-type adapter's items
val MultiTypeAdapter.currentList: List<Any> get() = items
fun MultiTypeAdapter.submitList(list: List<Any>) {
    items = list
}

fun SelectionTracker.getSelectedItems(): MutableList<Track> = selectedItems

/** The media list page's source, which its arguments name (from). */
val CyleLorFragment.sourceType: String get() = from
