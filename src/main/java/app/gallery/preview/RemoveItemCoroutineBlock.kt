package app.gallery.preview

import app.gallery.preview.media.MediaItem
import gallery.main.ui.GalleryActivity
import kotlin.coroutines.Continuation
import app.gallery.preview.removeItem as removeFromPage

/**
 * The removal of [item] from the gallery page as a coroutine block (the page's removeItem step, on the main
 * thread), as the removal callback launches it; the last argument is the continuation of the compiled form, unused.
 */
class RemoveItemCoroutine(
    private val gallery: GalleryActivity,
    private val item: MediaItem,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend () -> Unit {
    override suspend fun invoke() {
        gallery.removeFromPage(item)
    }
}
