/*
 * Handles a click on a child toggle: flips its enabled flag, recomputes the parent's all-selected
 * flag from its children, then rebuilds the view model's list.
 */
package zenrorex.viewmodel

import android.view.View
import app.clean.base.ui.adapter.OnItemClickListener
import app.config2.ToggleState
import com.vellafen.sceneslib.ui.zenroRex.ZenroRexFragment

class GroupSelectListener(
        holder: HomeFragmentHolder2
) : OnItemClickListener<ToggleState> {
    private val holder2 = holder
    override fun onItemClick(view: View, position: Int, data: ToggleState) {
        val item = data
        val model = ZenroRexFragment.requireModel(holder2)
        var allSelected = true

        item.enabled = !item.enabled
        //根据子item是否全部选中更新分组选中状态
        item.handler.items?.apply {
            forEach {
                if (!it.enabled) {
                    allSelected = false
                }
            }
        }
        // Stays true when the child list is null or empty.
        item.handler.cached = allSelected
        model.rebuildItems()
    }
}
