/*
 * Closes the preview screen by finishing the owning activity on each click.
 */
package app.gallery.preview

import android.view.View
import app.gallery.preview2.PreviewActivity

class FinishClickListener(private val activity: PreviewActivity) : View.OnClickListener {
    override fun onClick(p0: View?) {
        activity.finish()
    }
}
