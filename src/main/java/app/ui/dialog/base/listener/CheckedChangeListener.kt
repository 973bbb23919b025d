package app.ui.dialog.base.listener

import android.view.View

/** A click on a guide's or dialog's target, checked (the target itself) or not (outside it); true when handled. */
interface CheckedChangeListener {
    fun onCheckedChanged(view: View, checked: Boolean): Boolean
}
