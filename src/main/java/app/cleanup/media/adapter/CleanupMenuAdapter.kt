/*
 * Shows ContentItem rows as a menu list. Each holder sends debounced row clicks to schedulerLazy,
 * passing the view, its position and the item. bindData draws one of two states from data.extra.
 * An active row shows the title plus a formatted amount, is clickable and gets the selected button
 * background. An inactive row shows the plain title, has no button background and is not
 * clickable.
 */
package app.cleanup.media.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.cleanup.core.R
import app.cleanup.core.databinding.CleanupMenuBinding
import app.model.state.ContentItem
import app.cleanup.route.util.debouncedClicks
import ui.binding.base.BindingListAdapter
import androidx.databinding.ViewDataBinding
import app.common.util.text.format.unit.UnitFormatter
import strings.codec.StringDecoder as BuilderDecoder
import strings.codec.StringDecoder as ByteStringDecoder

class CleanupMenuAdapter :
    BindingListAdapter<ContentItem>() {

    /**
     * Passing false leaves the inflated row unattached, because RecyclerView adds it to the parent
     * itself.
     */
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val itemView = inflater.inflate(R.layout.cleanup_item_menu, parent, false)
        return CleanupMenuViewHolder(itemView)
    }

    inner class CleanupMenuViewHolder(itemView: View) : BindingViewHolder<ContentItem, ViewDataBinding>(itemView) {
        init {
            // The item is looked up by layoutPosition when the click happens, not when the row is
            // bound, so it matches the row's current place; the cast assumes items holds
            // ContentItem.
            debouncedClicks(itemView) { view ->
                schedulerLazy?.onItemClick(view, layoutPosition, adapter.items[layoutPosition] as ContentItem)
            }
        }

        override fun bindData(data: ContentItem) {
            with(binding as CleanupMenuBinding) {
                // data.count is used here as a drawable resource id.
                ivIcon.setBackgroundResource(data.count)
                val menu = data.extra
                // A row is active only when extra is present and its position is nonzero; a null
                // extra or position 0L falls to the else branch.
                if (menu != null && menu.position != 0L) {
                    // The title is built as data.title, a decoded string, then the value and the
                    // unit that UnitFormatter gives for the same position.
                    tvTitle.text =
                        BuilderDecoder.newBuilder(byteArrayOf(), 237, tvTitle).append(data.title)
                            .append(ByteStringDecoder.decode(byteArrayOf(), 233))
                            .append(UnitFormatter.formatValue(menu.position))
                            .append(UnitFormatter.formatUnit(menu.position))
                            .toString()
                    // Both branches set clickability, action text and background, so a recycled
                    // holder never keeps the previous row's state.
                    itemView.isClickable = true
                    tvAction.text = ByteStringDecoder.decode(byteArrayOf(), 80)
                    tvAction.setBackgroundResource(R.drawable.cleanup_shape_btn_sel)
                } else {
                    tvTitle.text = data.title
                    tvAction.text = ByteStringDecoder.decode(byteArrayOf(), 90)
                    tvAction.background = null
                    itemView.isClickable = false
                }
                tvDesc.text = data.summary
            }
        }
    }
}
