/*
 * Click handler that reports a screen-view event through ListenerDispatcher, then dismisses the
 * owning TipDialog.
 */
package app.ixlalor

import android.view.View
import app.bootstrap.ListenerDispatcher
import strings.codec.StringDecoder

class DismissClickListener(val owner: TipDialog) : View.OnClickListener {
    override fun onClick(view: View?) {
        ListenerDispatcher.onScreenView(StringDecoder.decode(byteArrayOf(), 248))
        owner.dismiss()
    }
}
