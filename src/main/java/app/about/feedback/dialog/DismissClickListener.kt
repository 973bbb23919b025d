/*
 * Closes the OpenAdDialog on click, with result code -2, only when its args mark it closeable;
 * otherwise the click is just logged.
 */
package app.about.feedback.dialog

import android.view.View
import app.common.log.Logger

class DismissClickListener(@JvmField val dialog: OpenAdDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        Logger.d(
            oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 223),
            o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 176)
        )
        if (dialog.args.closeable) {
            dialog.setResultCode(-2)
            dialog.dismissAllowingStateLoss()
        }
    }
}
