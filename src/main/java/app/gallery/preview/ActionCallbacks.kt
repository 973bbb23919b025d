/*
 * Adapts two lambdas to the confirm dialog's listener: delete() runs deleteAction and onConfirm()
 * runs cancelAction.
 */
package app.gallery.preview

import app.ixlalor.RecycledConfirmDialog

class ActionCallbacks(
    val deleteAction: () -> Unit,
    val cancelAction: () -> Unit
) : RecycledConfirmDialog.ConfirmListener {

    override fun delete() {
        deleteAction.invoke()
    }

    override fun onConfirm() {
        cancelAction.invoke()
    }
}
