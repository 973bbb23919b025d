/*
 * Mirrors horizontal scrolling of a list onto the activity's thumbnail list, scaled down by
 * pageSize, while the user is dragging the preview. The activity holds the drag mode. The three
 * Ref holders are shared with the code that creates this listener, so the accumulated offset and
 * fractional carry persist across callbacks.
 */
package app.gallery.preview

import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import gallery.main.ui.GalleryActivity

class PreviewScrollListener(
    val gallery: GalleryActivity,
    val totalScroll: Ref.IntRef,
    val pageSize: Ref.FloatRef,
    val remainder: Ref.FloatRef
) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // Only a drag sets the mode; other states leave it as it was.
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            gallery.dragMode = GalleryActivity.GalleryDrag.PREVIEW
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        if (gallery.dragMode == GalleryActivity.GalleryDrag.PREVIEW) {
            totalScroll.element += dx
            // Offsets add up until one page is exceeded in either direction, e.g. pageSize 100
            // with dx 60 twice gives 120.
            if (abs(totalScroll.element).toFloat() > pageSize.element) {
                // The fractional part is carried over to the next scroll step.
                remainder.element += totalScroll.element / pageSize.element
                // With 120/100 and zero carry, 1 pixel is scrolled and 0.2 is kept.
                val scroll = remainder.element.toInt()
                remainder.element -= scroll
                gallery.binding.thumbnailList.scrollBy(scroll, 0)
                totalScroll.element = 0
            }
        }
    }
}
