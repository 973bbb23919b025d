/*
 * Flips the clicked row's enabled flag, reports it to the owner, then redraws the list.
 */
package app.clean.ui.junk

import android.view.View
import app.model.state.SyncBatch
import app.clean.adapter.BaseCleanupAdapter.BaseListAdapter.OnItemClickListener

class ItemToggleListener(private val owner: JunkContainerView) : OnItemClickListener {
    override fun onItemClick(view: View, position: Int, item: Any?) {
        val currentItem = item as SyncBatch

        // 修改项目状态
        owner.items[position].enabled = !owner.items[position].enabled

        // 回调给调用方
        owner.onToggle(owner.items[position].enabled, owner.items[position])

        // 更新界面
        owner.adapter.notifyDataSetChanged()
    }
}
