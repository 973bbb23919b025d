/*
 * Shows a list of DefaultUpdateInfo entries as menu rows. Each row is inflated from one layout and
 * filled from the scene that ScenesManager returns for the entry's type. Debounced taps go to the
 * click listener passed to the adapter. A row whose type has no scene gets a fixed decoded title,
 * and this call does not set its icon.
 */
package app.cleanup.menu.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.vellafen.sceneslib.manager.scenes.ScenesManager

import app.main.cleanup.lib.R
import app.ui.scanning.binding.MenuItemViews
import app.config2.DefaultUpdateInfo
import app.main.ui.list.ListAdapterCallbacks
import ui.binding.base.BindingListAdapter
import androidx.databinding.ViewDataBinding
import app.route.util.ViewClicks
import strings.codec.StringDecoder as StringCodec

class CleanupMenuAdapter(val clickListener: ListAdapterCallbacks.OnItemClickListener<DefaultUpdateInfo>) :
    BindingListAdapter<DefaultUpdateInfo>() {
    
    /**
     * Passing false leaves attaching the row to RecyclerView rather than to the parent now.
     */
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.cleanup_item_menu_chara, parent, false)
        return ItemViewHolder(view)
    }
    
    inner class ItemViewHolder(view: View) : BindingViewHolder<Any, ViewDataBinding>(view) {
        init {
            // The listener is set once per holder, and the item is read at tap time by
            // layoutPosition, so it matches the row's current position rather than the one at
            // bind.
            ViewClicks.debouncedClicks(view) {
                clickListener.onItemClick(
                    it,
                    layoutPosition,
                    this@CleanupMenuAdapter.adapter.items[layoutPosition] as DefaultUpdateInfo
                )
            }
        }
        
        /**
         * Data of any other type makes this cast throw ClassCastException.
         */
        override fun bindData(data: Any) {
            val plugin = data as DefaultUpdateInfo
            val view = ScenesManager.get().getScenes(plugin.type)
            
            if (view == null) {
                (binding as MenuItemViews).titleView.text = StringCodec.decode(byteArrayOf(), 221)
                return
            }

            (binding as MenuItemViews).iconView.setImageResource(plugin.retryCount)
            (binding as MenuItemViews).titleView.text = view.getCacheInfo().title
            
            val desc = view.getCacheInfo().description
        }
    }
}
