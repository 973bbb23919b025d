/*
 * Handles a click by calling onConfirm on the dialog's listener, if one is set, then dismissing
 * the dialog.
 */
package app.ixlalor

import android.view.View

class CancelClickListener(private val dialog: RecycledConfirmDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.listener?.onConfirm()
        dialog.dismiss()
    }
}
