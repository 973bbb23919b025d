package app.gallery.preview

import app.gallery.preview.databinding.GalleryActivityBinding
import app.gallery.preview.media.ClipSettings
import com.drakeet.multitype.MultiTypeAdapter
import gallery.main.ui.GalleryActivity

/** The gallery page's binding in the call form its removal step uses. */
fun GalleryActivity.getBinding(): GalleryActivityBinding = binding

/** The drag state under the name the preview list's scroll listener gives it. */
var GalleryActivity.dragMode: GalleryActivity.GalleryDrag?
    get() = dragState
    set(value) {
        dragState = value
    }

/** The page's album list (its buckets) under the name the album pick reads. */
val GalleryActivity.albums: List<ClipSettings> get() = items

/** Whether the bucket's kind (its url) carries the prefix that the bucket checks (hasUrlPrefix). */
fun ClipSettings.hasUrl(): Boolean = hasUrlPrefix

/** The list adapter's items, set in the call form the gallery page's removal step uses. */
internal fun MultiTypeAdapter.submitList(list: List<Any>) {
    items = list
}
