/*
 * A no-argument callback that sets the gallery activity's drag state to DELETE, writing it only
 * when it is not already DELETE.
 */
package app.gallery.preview

import gallery.main.ui.GalleryActivity
import kotlin.jvm.internal.Lambda

class SetDeleteDragStateLambda(private val activity: GalleryActivity) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        if (this.activity.dragState != GalleryActivity.GalleryDrag.DELETE) {
            this.activity.dragState = GalleryActivity.GalleryDrag.DELETE
        }
    }
}
