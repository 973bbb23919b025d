/*
 * Renders ToggleState rows whose icon, label, subtitle and size come from each item's owner. Only
 * iconView takes taps: the holder registers itself as a debounced listener and, in onClick,
 * forwards the tapped view, position and item to schedulerLazy when it is set.
 */
package app.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.core.common.lib.text.format.size.toDisplayString
import ui.binding.base.BindingListAdapter
import androidx.databinding.ViewDataBinding
import cn.app.main.R.layout as ResourceIds
import app.home.cleanup.databinding.ZenroRexViews
import app.config2.ToggleState
import app.home.util.view.setDebouncedClick

class ZenroRexAdapter2 : BindingListAdapter<ToggleState>() {
    override fun onCreateViewHolder(
            inflater: LayoutInflater,
            parent: ViewGroup
    ): RecyclerView.ViewHolder {
        val view = inflater.inflate(ResourceIds.cleanup_item_junk_detail_child, parent, false)
        return ZenroRexViewHolder(view)
    }

    inner class ZenroRexViewHolder(view: View) : BindingListAdapter.BindingViewHolder<Any, ViewDataBinding>(view), View.OnClickListener {
        init {
            with(view) {
                (binding as ZenroRexViews).iconView.setDebouncedClick(this@ZenroRexViewHolder)
            }
        }

        override fun onClick(v: View) {
            schedulerLazy?.also {
                val position = layoutPosition
                // The item is looked up by layoutPosition at click time, so the data matches what
                // the row currently shows.
                val data = adapter.items[position] as ToggleState
                it.onItemClick(v, position, data)
            }

        }

        override fun bindData(any: Any) {
            any as ToggleState
            with(binding as ZenroRexViews) {
                bind(any)
                checkIcon.setImageDrawable(any.owner.icon)
                titleView.text = any.owner.label
                val desc = any.owner.subtitle
                // The subtitle is only shown when there is text for it
                if (desc.isNotEmpty()) {
                    subtitleView.visibility = View.VISIBLE
                    subtitleView.text = desc
                } else {
                    // GONE rather than INVISIBLE lets the row close the space the empty subtitle
                    // would take.
                    subtitleView.visibility = View.GONE
                }
                sizeView.text = any.owner.position.toDisplayString()
            }
        }
    }
}
