/*
 * Handles a tap on a tool icon. It passes the icon and the owner's Context to the ToolsViewModel,
 * stamps the icon's update time, toggles its selected flag and redraws that row, then asks the
 * repository about the items currently in toolsLiveData.
 */
package app.tools.menu

import android.content.Context
import android.view.View
import app.core.base.binding.adapter.OnItemClickListener
import ui.binding.base.BaseBindingFragment
import app.net.util.ScopeUtil
import cleanup.icon.model.IconItem
import app.ui.adapter.MediaAdapter
import com.vellafen.sceneslib.ui.scenes.model.tools.ToolsFragment

class ToolsItemClickListener(
    val owner: FileOpenHost,
    val adapter: MediaAdapter
) : OnItemClickListener {

    override fun onItemClick(view: View, position: Int, item: Any) {
        // These casts throw ClassCastException if the item is not an IconItem or the owner's
        // mModel is not a ToolsViewModel.
        val iconItem = item as IconItem
        val host: BaseBindingFragment<*, *> = owner
        val defaultIndex = ToolsFragment.DEFAULT_INDEX
        val mModel = host.mModel as ToolsViewModel
        val context: Context = owner.requireContext()
        mModel.onToolClick(context, iconItem)
        val menuModel = owner.mModel as ToolsViewModel
        val recyclerAdapter = adapter
        iconItem.updateTime = System.currentTimeMillis()
        if (!iconItem.selected) {
            iconItem.selected = true
            recyclerAdapter.notifyItemChanged(position)
        }else {
            iconItem.selected = false
            recyclerAdapter.notifyItemChanged(position)
        }
        ScopeUtil.launchScoped( menuModel) {
            // Stops quietly when the live data holds no list or the list has no items.
            val iconList = menuModel.toolsLiveData.value ?: return@launchScoped
            val items = iconList.items ?: return@launchScoped
            menuModel.repository.isAvailable(items)
        }
    }
}
