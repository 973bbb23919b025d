/*
 * Shows ConfigEntry items as clickable rows and passes taps to an item click listener.
 * ZenroRexHolder's init sets up click handling once per holder, bindData refills the row each time
 * it is reused, and onClick finds the tapped item by its position.
 */
package app.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ui.binding.base.BindingListAdapter
import androidx.databinding.ViewDataBinding
import app.route.util.ViewClicks
import cn.app.main.R.layout as ResourceIds
import app.home.feature.databinding.ZenroRexBinding
import app.config2.ConfigEntry
import app.net.wifi.support.text.ColorUtils.AnimationHelper.TextFormatter

class ZenroRexAdapter : BindingListAdapter<ConfigEntry>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val view = inflater.inflate(ResourceIds.cleanup_item_junk_detail_parent, parent, false)
        return ZenroRexHolder(view)
    }

    inner class ZenroRexHolder(itemView: View) : BindingViewHolder<ConfigEntry, ViewDataBinding>(itemView),
        View.OnClickListener {

        init {
            // The whole row and its icon send debounced clicks to the same onClick, so the view
            // argument tells the two apart.
            ViewClicks.setDebouncedClick(itemView, this)
            ViewClicks.setDebouncedClick((binding as ZenroRexBinding).icon, this)
        }

        override fun bindData(item: ConfigEntry) {
            (binding as ZenroRexBinding).entry = item
            (binding as ZenroRexBinding).label.text = TextFormatter.format(item.name)
        }

        // Reports the clicked row to the adapter's item click listener, if one is set
        override fun onClick(view: View) {
            schedulerLazy?.let {
                val position = layoutPosition
                // The item is read from the adapter's list when the click happens, not kept from
                // bindData, so it matches the row's current position.
                val item = this@ZenroRexAdapter.adapter.items[position] as ConfigEntry
                it.onItemClick(view, position, item)
            }
        }
    }
}
