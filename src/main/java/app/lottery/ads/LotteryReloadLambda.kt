/*
 * Ignores its Int argument; shows the fragment's dial view first, then starts the spin effect.
 */
package app.lottery.ads

import com.mc.cpyr.module_lottery.mvvm.LotteryFragment

class LotteryReloadLambda(private val fragment: LotteryFragment) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        LotteryFragment.showDialView(fragment)
        LotteryFragment.startSpinEffect(fragment)
    }
}
