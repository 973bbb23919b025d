/*
 * Lists SyncBatch entries, each with a check icon, a name and a size line. Each holder registers
 * itself once in init as the debounced click listener on ivCheck. bindData picks the selected or
 * unselected box drawable from enabled, and formats data.timestamp through UnitFormatter for the
 * size text. Clicks only go on to schedulerLazy; this code does not change enabled, so the icon
 * changes only when the row is bound again.
 */
package app.cleanup.media.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.cleanup.core.R
import app.cleanup.core.databinding.JunkClassifyBinding
import app.model.state.SyncBatch
import app.cleanup.route.util.setDebouncedClick
import ui.binding.base.BindingListAdapter
import androidx.databinding.ViewDataBinding
import app.common.util.text.format.unit.UnitFormatter
import strings.codec.StringDecoder as BuilderDecoder
import strings.codec.StringDecoder

class JunkClassifyAdapter :
    BindingListAdapter<SyncBatch>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val itemView = inflater.inflate(R.layout.cleanup_item_junk_classify, parent, false)
        return JunkClassifyViewHolder(itemView)
    }

    /**
     * Because the holder is its own OnClickListener, each holder needs only one listener, set up
     * once rather than on every bind.
     */
    inner class JunkClassifyViewHolder(itemView: View) : BindingViewHolder<SyncBatch, ViewDataBinding>(itemView), View.OnClickListener {
        init {
            (binding as JunkClassifyBinding).ivCheck.setDebouncedClick(this)
        }

        override fun bindData(data: SyncBatch) {
            // Both branches set a drawable, so a recycled row never shows a stale check state.
            if (data.enabled) {
                (binding as JunkClassifyBinding).ivCheck.setBackgroundResource(R.drawable.cleanup_box_round_sel)
            } else {
                (binding as JunkClassifyBinding).ivCheck.setBackgroundResource(R.drawable.cleanup_box_round_nor)
            }
            (binding as JunkClassifyBinding).tvName.text = data.name
            (binding as JunkClassifyBinding).tvSize.apply {
                // The size text is a decoded string followed by the formatted value and unit of
                // data.timestamp.
                text = BuilderDecoder.startBuilder(byteArrayOf(), 190, this)
                    .append(StringDecoder.decode(byteArrayOf(), 28))
                    .append(UnitFormatter.formatValue(data.timestamp))
                    .append(UnitFormatter.formatUnit(data.timestamp))
                    .toString()
            }
        }

        /**
         * This is reached only from ivCheck; the item is read by layoutPosition at click time.
         */
        override fun onClick(v: View) {
            this@JunkClassifyAdapter.schedulerLazy?.onItemClick(v, layoutPosition, adapter.items[layoutPosition] as SyncBatch)
        }
    }
}
