/*
 * Forwards list item clicks to the owning JunkContainerView as a ContentItem.
 */
package app.clean.ui.junk

import android.view.View
import app.model.state.ContentItem
import app.clean.adapter.BaseCleanupAdapter.BaseListAdapter.OnItemClickListener

/**
 * 列表项点击
 * */
class ClickTarget(private val owner: JunkContainerView) : OnItemClickListener {
    override fun onItemClick(view: View, position: Int, item: Any?) {
        // Throws if item is null or not a ContentItem.
        val currentItem = item as ContentItem
        owner.onItemClick(currentItem)
    }
}
