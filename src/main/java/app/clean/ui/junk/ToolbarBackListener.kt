/*
 * A click finishes the Activity behind the toolbar's context; for a non-Activity context nothing
 * happens.
 */
package app.clean.ui.junk

import android.app.Activity
import android.view.View
import androidx.appcompat.widget.Toolbar

class ToolbarBackListener(private val toolbar: Toolbar) : View.OnClickListener {
    override fun onClick(v: View?) {
        val ac = toolbar.context
        if(ac is Activity) {
            ac.finish()
        }
    }
}
