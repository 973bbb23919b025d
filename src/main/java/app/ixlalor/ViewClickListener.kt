package app.ixlalor

import android.view.View

/** The confirm dialog's view button: hands the delete on to the dialog's listener and closes the dialog. */
class ViewClickListener(private val dialog: RecycledConfirmDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.listener?.delete()
        dialog.dismiss()
    }
}
