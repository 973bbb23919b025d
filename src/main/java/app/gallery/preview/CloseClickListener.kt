/*
 * Finishes the held GalleryActivity when the view this listener is set on is clicked.
 */
package app.gallery.preview

import android.view.View
import page.gallery.detail.GalleryActivity

class CloseClickListener(val activity: GalleryActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.finish()
    }
}
