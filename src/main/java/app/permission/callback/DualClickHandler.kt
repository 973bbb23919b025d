/*
 * Routes checked-change events to two optional click listeners: checked goes to the positive one,
 * unchecked to the negative one, and a null listener skips that case.
 */
package app.permission.callback

import android.view.View
import app.ui.dialog.base.listener.CheckedChangeListener

/**
 * Checked-change callback that dispatches to one of two click listeners.
 */
class DualClickHandler(
    val positiveListener: View.OnClickListener?,
    val negativeListener: View.OnClickListener?
) : CheckedChangeListener {

    override fun onCheckedChanged(view: View, checked: Boolean): Boolean {
        if (checked) {
            positiveListener?.onClick(view)
        } else {
            negativeListener?.onClick(view)
        }
        return true
    }
}
