/*
 * Shows each animated Float value of the wallet animator in its amount text, formatted through
 * FloatFormatter with 2.
 */
package app.ui.toolbar

import android.animation.ValueAnimator
import app.reward.anim.FloatFormatter
import com.mc.cpyr.lib_common.widgets.header.CommonUserWalletView

class WalletAnimationUpdater(private val walletView: CommonUserWalletView) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The animator must produce Float values, or this cast throws.
        val value = animation.animatedValue as Float
        walletView.binding.amountText.text = FloatFormatter.format(value, 2)
    }
}
