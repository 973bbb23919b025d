/*
 * Turns a removal status into a gallery action. The first status launches a removal coroutine only
 * if the page still holds the item, and the second status stores a deferred removal on the page.
 */
package app.gallery.preview

import app.gallery.preview.media.MediaItem
import app.storage.files.CoroutineLauncher
import com.vellafen.gallery.bean.GalleryConstants.RemoveStatus
import ui.gallery.page.GalleryPage

class RemoveStatusHandler(
    val gallery: GalleryPage,
    val item: MediaItem
) : (RemoveStatus) -> Unit {
    override fun invoke(type: RemoveStatus) {
        // branches follow the declaration order of RemoveStatus
        when (type.ordinal) {
            0 -> {
                if (gallery.mediaItems.contains(item)) {
                    CoroutineLauncher.launch(RemoveItemCoroutine(gallery, item, null))
                }
            }

            1 -> {
                // The removal is only stored here, and this class never runs it.
                gallery.pendingAction = ItemRemovalLambda(this)
            }
        }
    }

}
