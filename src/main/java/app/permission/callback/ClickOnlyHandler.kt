/*
 * Turns checked-change events into clicks, calling the optional click listener only when the new
 * state is checked.
 */
package app.permission.callback

import android.view.View
import app.ui.dialog.base.listener.CheckedChangeListener

/**
 * Checked-change callback that only handles the checked case.
 */
class ClickOnlyHandler(
    val clickListener: View.OnClickListener?
) : CheckedChangeListener {

    override fun onCheckedChanged(view: View, checked: Boolean): Boolean {
        if (checked) {
            clickListener?.onClick(view)
        }
        // Reports handled for both states.
        return true
    }
}
