package app.permission.callback

import app.model.Consumer
import app.ui.dialog.base.listener.DialogCallback

/**
 * Dialog callback that passes true to the confirm consumer or to the dismiss consumer.
 */
class DialogResultCallbacks(
    val confirmCallback: Consumer<Boolean>?,
    val cancelCallback: Consumer<Boolean>?
) : DialogCallback {

    override fun onConfirm() {
        confirmCallback?.accept(true)
    }

    override fun onDismiss() {
        cancelCallback?.accept(true)
    }
}
