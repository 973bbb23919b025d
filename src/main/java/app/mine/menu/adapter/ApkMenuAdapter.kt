/*
 * Supplies the rows for a RecyclerView menu of EmptyAttribute items, each inflated from one layout
 * and bound through data binding. Each holder registers one debounced click handler when it is
 * created, and bindData changes the row's trailing icon by item type.
 */
package app.mine.menu.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ui.binding.base.BindingListAdapter
import androidx.databinding.ViewDataBinding
import app.ui.module.mine.R
import app.ui.module.mine.databinding.ApkMenuBinding
import app.model.playlist.EmptyAttribute
import app.route.util.ViewClicks

class ApkMenuAdapter : BindingListAdapter<EmptyAttribute>() {
    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        return ApkViewHolder(inflater.inflate(R.layout.mine_item_menu_apk, parent, false))
    }

    inner class ApkViewHolder(itemView: View) : BindingViewHolder<EmptyAttribute, ViewDataBinding>(itemView) {
        init {
            // This runs once per holder, not on each bind. Position and item are read when the
            // click fires, so a recycled holder reports its current row. A null schedulerLazy
            // makes the click do nothing.
            ViewClicks.debouncedClicks(itemView) { view ->
                schedulerLazy?.onItemClick(
                    view,
                    layoutPosition,
                    adapter.items[layoutPosition] as EmptyAttribute
                )
            }
        }

        override fun bindData(data: EmptyAttribute) {
            val linkEntry = data
            (binding as ApkMenuBinding).bind(linkEntry)
            // Type 0 rows hide the arrow and show the wealth icon.
            if (linkEntry.type == 0) {
                (binding as ApkMenuBinding).arrow.visibility = View.GONE
                (binding as ApkMenuBinding).wealthIcon.visibility = View.VISIBLE
                (binding as ApkMenuBinding).wealthIcon.setImageResource(R.drawable.mine_icon_god_of_wealth)
            }
        }
    }
}
