/*
 * Hides the indicator when a fly animation starts and may trigger auto lottery; animation end and
 * progress updates are ignored.
 */
package app.lottery.ads

import android.animation.Animator
import android.view.View
import app.anim.fly.FlyListener
import com.mc.cpyr.module_lottery.mvvm.LotteryFragment

class LotteryAnimatorListener(private val fragment: LotteryFragment) : FlyListener {
    override fun onAnimationStart(animator: Animator) {
        fragment.binding.indicator.visibility = View.INVISIBLE
        // performClick fires the auto button's click listener, as a tap would.
        if (LotteryFragment.isAutoLotteryEnabled(fragment)) fragment.binding.lotteryPanel.autoButton.performClick()
    }

    override fun onAnimationEnd(animator: Animator) {}

    override fun update(fraction: Float) {}
}
