/*
 * Handles taps on an item's small red packet button: it logs by position, disables that prize on
 * screen and in the cached config, opens the draw dialog and saves the cache.
 */
package app.lottery.ads

import android.view.View
import app.award.ui.presenter.ScoreHolder
import app.storage.kv.AppLog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.mc.cpyr.module_lottery.R
import com.mc.cpyr.module_lottery.mvvm.LotteryFragment

class LotteryItemClickListener(private val fragment: LotteryFragment) : OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (view.id == R.id.lottery_small_red_packet_btn) {
            when (position) {
                0 -> AppLog.instance.logVerbose()
                1 -> AppLog.instance.logWarning()
                2 -> AppLog.instance.logDebug()
                else -> Unit
            }
            // position indexes both prizeList and the config rules, so the two lists must stay in
            // the same order.
            fragment.prizeList[position].enabled = false
            // notifyItemChanged redraws only this row so it shows the disabled state.
            adapter.notifyItemChanged(position)
            fragment.showDrawDialog(fragment.prizeList[position].slot, ScoreHolder.getInstance().currentScore())
            // The safe calls skip this update when config or rules are null, but saveCacheInfo is
            // still called.
            fragment.viewModel.cacheInfo.config?.rules?.get(position)?.enabled = false
            fragment.viewModel.saveCacheInfo()
        }
    }
}
