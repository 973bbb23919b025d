/*
 * Drives a CountDownCloseView: each tick shows the view's countDown and then decrements it, and on
 * finish the view hides the countdown text, shows the close button and is enabled again.
 */
package app.ui.cash

import android.os.CountDownTimer
import android.view.View
import com.mc.cpyr.lib_common.widgets.CountDownCloseView

class CloseCountDownTimer(
    val view: CountDownCloseView, millisInFuture: Long, countDownInterval: Long
) : CountDownTimer(millisInFuture, countDownInterval) {

    override fun onFinish() {
        view.logger.debug(oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 109))
        view.countDownText.visibility = View.GONE
        view.closeView.visibility = View.VISIBLE
        cancel()
        view.isEnabled = true
    }

    override fun onTick(millisUntilFinished: Long) {
        view.logger.debug(o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 225) + millisUntilFinished)
        // The text shows the value before the decrement, so a countDown of 5 shows 5 first, then
        // 4.
        view.countDownText.text = view.countDown.toString()
        view.countDown--
    }

}
