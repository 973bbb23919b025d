/*
 * Bundles a MediaItem with a Context and an optional RemoveStatus callback; the MediaItem is
 * exposed only through the Any-typed item property.
 */
package app.media.cleanup

import android.content.Context
import app.gallery.preview.media.MediaItem
import com.vellafen.gallery.bean.GalleryConstants.RemoveStatus

class RecycleRemover(
    source: MediaItem,
    val context: Context,
    val callback: ((RemoveStatus) -> Unit)?
) {
    val item: Any = source
}
