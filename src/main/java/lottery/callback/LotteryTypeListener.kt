package lottery.callback

import com.mc.cpyr.module_lottery.mvvm.view.LotteryType

/** Told when a draw's animation starts on the drawn prize kind and when it has ended and the result shows. */
interface LotteryTypeListener {
    fun onTypeSelected(type: LotteryType)

    fun onTypeChanged(type: LotteryType)
}
