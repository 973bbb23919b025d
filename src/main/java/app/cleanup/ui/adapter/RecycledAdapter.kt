/*
 * Shows recycled files as rows with a thumbnail, a formatted size, a type icon and a checkbox. The
 * checkbox state comes from RecycleManager's shared selection, not from the item itself. Each
 * holder sets up two debounced click targets in its init block. A click on the whole row goes to
 * schedulerLazy and a click on the check area goes to checkListener, and both resolve the item at
 * the current layout position. The checkbox image is only set in bindData, so rows must be rebound
 * after the selection changes for the change to appear.
 */
package app.cleanup.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.route.util.ViewClicks
import ui.binding.base.BindingListAdapter
import androidx.databinding.ViewDataBinding
import cn.app.main.R.drawable as Drawables
import cn.app.main.R.layout as ManagerFragment
import app.gallery.preview.databinding.RecycledItemBinding as CleanupxItemRecycledBinding
import app.cleanup.ui.format.SizeFormatter
import app.cleanup.ui.manager.recycle.RecycleManager
import app.cleanup.ui.recycle.model.RecycledFile
import com.bumptech.glide.Glide

class RecycledAdapter : BindingListAdapter<RecycledFile>() {
    // Notified when the check area of an item is clicked
    var checkListener: OnCheckClickListener<RecycledFile>? = null

    override fun onCreateViewHolder(inflater: LayoutInflater, group: ViewGroup): RecyclerView.ViewHolder {
        return RecycledViewHolder(inflater.inflate(ManagerFragment.cleanupx_item_recycled, group, false))
    }

    inner class RecycledViewHolder(view: View) : BindingListAdapter.BindingViewHolder<Any, ViewDataBinding>(view) {
        init {
            ViewClicks.debouncedClicks(view) {
                schedulerLazy?.let { listener ->
                    val position = layoutPosition
                    listener.onItemClick(it, position, this@RecycledAdapter.getAdapter().getItems().get(position) as RecycledFile)
                }
            }
            // binding is read inside init, so it must already be set by the superclass constructor
            // when this block runs.
            val checkLayout = (binding as CleanupxItemRecycledBinding).checkLayout
            ViewClicks.debouncedClicks(checkLayout) {
                // checkListener is read when the click happens, so it can be assigned after
                // holders have been created. Nothing happens while it is null.
                this@RecycledAdapter.checkListener?.let { listener ->
                    val position = layoutPosition
                    listener.onCheckClick(it, position, this@RecycledAdapter.getAdapter().getItems().get(position) as RecycledFile)
                }
            }
        }

        override fun bindData(o: Any) {
            val item = o as RecycledFile
            // The selection is looked up from the manager's singleton on every bind. A null list
            // counts as nothing selected, and contains depends on how RecycledFile defines
            // equality.
            val list = RecycleManager.getInstance().selection.getSelectedItems()
            if (list != null && list.contains(item)) {
                (binding as CleanupxItemRecycledBinding).ivCheck.setBackgroundResource(Drawables.cleanupx_checkbox_selected)
            } else {
                (binding as CleanupxItemRecycledBinding).ivCheck.setBackgroundResource(Drawables.cleanupx_checkbox_unselected)
            }
            // The size text is only written when size is non-null. The formatted size has the
            // string returned by the helper call appended to it.
            item.size?.let {
                (binding as CleanupxItemRecycledBinding).tvSize.text =
                    "${SizeFormatter.format(item.size)}${oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 152)}"
            }
            // The thumbnail is loaded straight from the file path with Glide's default options.
            // Unlike bucket covers, it has no placeholder, transform or size override.
            Glide.with((binding as CleanupxItemRecycledBinding).ivThumb)
                .load(item.path)
                .into((binding as CleanupxItemRecycledBinding).ivThumb)
            // The type icon is shown only when the item's type equals the string returned by this
            // call. Both branches set the visibility because holders are reused.
            if (item.type == o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 202)) {
                (binding as CleanupxItemRecycledBinding).ivTypeIcon.visibility = View.VISIBLE
            } else {
                (binding as CleanupxItemRecycledBinding).ivTypeIcon.visibility = View.GONE
            }
        }
    }

    /**
     * Receives the tapped check area, its layout position and the item at that position.
     */
    interface OnCheckClickListener<T> {
        fun onCheckClick(view: View, position: Int, item: T)
    }

    /** A row click listener of the bin's rows. */
    interface ItemClickCallback<T> : OnItemClickListener
}
