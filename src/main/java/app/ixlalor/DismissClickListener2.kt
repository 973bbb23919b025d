/*
 * Dismisses the given dialog whenever the clicked view is tapped.
 */
package app.ixlalor

import android.view.View

class DismissClickListener2(private val dialog: ClickTarget) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.dismiss()
    }
}
