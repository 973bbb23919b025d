package lottery.click

import com.mc.cpyr.module_lottery.mvvm.view.LotteryType
import com.mc.cpyr.module_lottery.mvvm.view.widgets.LotteryView

/**
 * The lottery button's click: draws a prize range by its weight from the view's picker and runs the draw's
 * progress animation for the drawn kind, from empty to full.
 */
class LotteryResultAction(private val view: LotteryView) : (Unit) -> Unit {
    override fun invoke(click: Unit) {
        val drawn = view.lotteryPicker.pick()
        view.startLotteryAnim(LotteryType.ofWeight(drawn.weight), 0f, 1f)
    }
}
