/*
 * Copies horizontal scrolling of the thumbnail list onto the main gallery list while the user is
 * dragging thumbnails. The scale factor and remainder are shared Ref holders, so the code that
 * created them sees and can change the same values.
 */
package app.gallery.preview

import androidx.recyclerview.widget.RecyclerView
import gallery.main.ui.GalleryActivity
import kotlin.jvm.internal.Ref

class ThumbnailScrollListener : RecyclerView.OnScrollListener {
    private var scaleFactor: Ref.FloatRef
    private var scrollRemainder: Ref.FloatRef
    private var activity: GalleryActivity

    constructor(activity: GalleryActivity, scaleFactor: Ref.FloatRef, scrollRemainder: Ref.FloatRef) : super() {
        this.activity = activity
        this.scaleFactor = scaleFactor
        this.scrollRemainder = scrollRemainder
    }

    override fun onScrollStateChanged(view: RecyclerView, newState: Int) {
        super.onScrollStateChanged(view, newState)
        // State 1 is dragging and 0 is idle. When a thumbnail drag ends, the thumbnail state's
        // position is passed to setCurrentPosition.
        if (newState == 1) {
            this.activity.dragState = GalleryActivity.GalleryDrag.THUMBNAIL
        }
        if (newState == 0 && this.activity.dragState == GalleryActivity.GalleryDrag.THUMBNAIL) {
            // Update current position
            val position = GalleryActivity.getThumbnailState(activity).position
            GalleryActivity.setCurrentPosition(activity, position)
        }
    }

    override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(view, dx, dy)
        if (this.activity.dragState == GalleryActivity.GalleryDrag.THUMBNAIL) {
            // The fraction lost by toInt is carried to the next event. With factor 2.5, dx 3 gives
            // 7.5, which scrolls 7 and keeps 0.5. The next dx 3 then gives 8.0 and scrolls 8.
            val scaledDx = dx * this.scaleFactor.element + this.scrollRemainder.element
            val scrollAmount = scaledDx.toInt()
            this.scrollRemainder.element = scaledDx - scrollAmount
            GalleryActivity.getGalleryBinding(this.activity).recyclerView.scrollBy(scrollAmount, 0)
        }
    }

}
