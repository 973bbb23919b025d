/*
 * Renders SceneCallback items as task rows, each with a title plus an icon and a divider whose
 * visibility follows the item's initialized value. onCreateViewHolder inflates the row layout and
 * wraps it in SceneTaskHolder, and the base adapter then hands each item to bindData.
 */
package app.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ui.binding.base.BindingListAdapter
import androidx.databinding.ViewDataBinding
import cn.app.main.R.layout as ResourceIds
import app.home.feature.databinding.SceneTaskBinding
import app.config2.SceneCallback

class SceneTaskAdapter : BindingListAdapter<SceneCallback>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        // Inflated with attachToRoot false so RecyclerView, not the inflater, adds the row to the
        // parent.
        val view = inflater.inflate(ResourceIds.scenes_item_task, parent, false)
        return SceneTaskHolder(view)
    }

    inner class SceneTaskHolder(itemView: View) : BindingViewHolder<SceneCallback, ViewDataBinding>(itemView) {
        /**
         * Every branch sets both views, so a recycled holder never keeps the previous row's icon
         * or divider visibility.
         */
        override fun bindData(item: SceneCallback) {
            (binding as SceneTaskBinding).title.text = item.name
            // State 2 shows only the divider, state 3 only the icon, any other state hides both
            when (item.initialized) {
                2 -> {
                    (binding as SceneTaskBinding).icon.visibility = View.GONE
                    (binding as SceneTaskBinding).divider.visibility = View.VISIBLE
                }
                3 -> {
                    (binding as SceneTaskBinding).icon.visibility = View.VISIBLE
                    (binding as SceneTaskBinding).divider.visibility = View.GONE
                }
                else -> {
                    (binding as SceneTaskBinding).icon.visibility = View.GONE
                    (binding as SceneTaskBinding).divider.visibility = View.GONE
                }
            }
        }
    }
}
