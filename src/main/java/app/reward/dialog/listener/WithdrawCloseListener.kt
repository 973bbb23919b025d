/*
 * Close handler for the withdraw-cash dialog that reports a screen-view event through
 * ListenerDispatcher, then dismisses the dialog.
 */
package app.reward.dialog.listener

import android.view.View
import app.bootstrap.ListenerDispatcher
import com.mc.cpyr.lib_common.dialog.vest.WithdrawCashDialog
import oOOO0O0.OooO0oO.oO0oOo00

class WithdrawCloseListener(val dialog: WithdrawCashDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        ListenerDispatcher.onScreenView(oO0oOo00.o00O0oO(byteArrayOf(), 203))
        dialog.dismiss()
    }
}
