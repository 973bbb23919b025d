/*
 * Observes the animation state to count spins on the fragment's lastIndex and decide what happens
 * when a spin ends. Each start increments the count. Each end either resets the count and shows an
 * ad, when the count has reached 5, or applies the stored lottery result to the current score.
 */
package app.lottery.ads

import androidx.lifecycle.Observer
import ad.listener.AdLoader
import app.animation.state.AnimationState
import app.award.ui.presenter.ScoreHolder
import strings.codec.StringDecoder as ByteStringDecoder
import com.mc.cpyr.module_lottery.mvvm.LotteryFragment

class LotteryStateObserver(val owner: LotteryHolder) : Observer<AnimationState> {
    override fun onChanged(state: AnimationState) {
        // Check Animation State
        if (state.isStarted()) {
            // Animation Started => Increment Index
            LotteryFragment.requireLogger(owner.fragment).logInfo(
                ByteStringDecoder.decode(byteArrayOf(), 17)
            )
            // Counting on start means the value checked at the end already includes the spin that
            // just finished.
            owner.fragment.lastIndex += 1
        } else if (state.isEnded()) {
            // Animation Ended => Perform Actions
            LotteryFragment.requireLogger(owner.fragment).logInfo(
                ByteStringDecoder.decode(byteArrayOf(), 94)
            )
            // Example: starting from 0, the fifth start sets lastIndex to 5, so that spin's end
            // shows the ad and skips its draw action.
            if (owner.fragment.lastIndex == 5) {
                // Reset Index
                owner.fragment.lastIndex = 0
                AdLoader.showAd(
                    ByteStringDecoder.decode(byteArrayOf(), 193),
                    owner.fragment.childFragmentManager,
                    AdStatusForwarder(AdStatusHandler(this))
                )
            } else {
                // Else perform draw action
                val lotteryResult = owner.fragment.lotteryResult
                // Without a stored result the end of the spin does nothing.
                if (lotteryResult != null) owner.fragment.handleDrawAction(
                    lotteryResult.weight,
                    ScoreHolder.getInstance().currentScore()
                )
            }
        }
    }
}
