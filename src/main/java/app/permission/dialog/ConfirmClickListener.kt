/*
 * Saves the dialog's message with a decoded string through AppStore, then dismisses; message must
 * be non-null, or !! throws before dismissing.
 */
package app.permission.dialog

import android.view.View
import app.cache2.AppStore
import strings.codec.StringDecoder as ByteStringDecoder

/**
 * Click listener for the confirm button.
 */
class ConfirmClickListener(
    val dialog: PermissionDialogFragment
) : View.OnClickListener {

    override fun onClick(v: View?) {
        AppStore.saveEntry(dialog.message!!, ByteStringDecoder.decode(byteArrayOf(), 164))
        dialog.dismiss()
    }
}
