package lottery.click

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.mc.cpyr.module_lottery.mvvm.view.widgets.LotteryView

/** The lottery view's stage list click: hands the tapped stage on to the listener the view was given. */
class LotteryItemClickListener(private val view: LotteryView) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, v: View, position: Int) {
        view.itemClickListener?.onPosition(position)
    }
}
