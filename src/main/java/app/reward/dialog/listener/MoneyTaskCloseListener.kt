/*
 * Click handler that reports a screen-view event through ListenerDispatcher and then dismisses the
 * money-task dialog.
 */
package app.reward.dialog.listener

import android.view.View
import app.bootstrap.ListenerDispatcher
import com.mc.cpyr.lib_common.dialog.vest.MoneyTaskDialog
import oOOO0O0.OooO0oO.oO0oOo00

class MoneyTaskCloseListener(val dialog: MoneyTaskDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The event is reported before dismissal, while the dialog is still shown.
        ListenerDispatcher.onScreenView(oO0oOo00.o00O0oO(byteArrayOf(), 91))
        dialog.dismiss()
    }
}
