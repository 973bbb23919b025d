package app.ui.dialog.base.listener

/** A dialog's outcome: confirmed or dismissed. */
interface DialogCallback {
    fun onConfirm()

    fun onDismiss()
}
