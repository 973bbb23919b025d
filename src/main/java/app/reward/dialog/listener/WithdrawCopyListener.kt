package app.reward.dialog.listener

import android.view.View
import app.bootstrap.ListenerDispatcher
import strings.codec.StringDecoder
import com.mc.cpyr.lib_common.dialog.vest.WithdrawCashDialog
import oOOO0O0.OooO0oO.oO0oOo00

class WithdrawCopyListener(val dialog: WithdrawCashDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        val label = StringDecoder.decode(byteArrayOf(), 36)
        val currentLabel = dialog.binding.btnCopy.text

        if (label == currentLabel) {
            // The result of the comparison is not used; tracking and closing follow in every case.
        }
        ListenerDispatcher.onScreenView(oO0oOo00.o00O0oO(byteArrayOf(), 157))
        dialog.dismiss()
    }
}
