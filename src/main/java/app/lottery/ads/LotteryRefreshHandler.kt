/*
 * Ignores the index, then shows the dial view before starting its spin effect.
 */
package app.lottery.ads

class LotteryRefreshHandler(private val fragmentRef: FragmentRef) : Function1<Int, Unit> {
    override fun invoke(index: Int) {
        fragmentRef.fragment.showDialView()
        fragmentRef.fragment.startSpinEffect()
    }
}
