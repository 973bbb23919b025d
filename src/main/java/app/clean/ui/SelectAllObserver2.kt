/*
 * Updates the holder fragment whenever the observed list of selected entries changes. It rewrites
 * a count label chosen by the holder's source type, then compares the list size with holder.items
 * to set the select-all button's look and holder.selectionMode, and finally asks the adapter to
 * redraw every row.
 */
package app.clean.ui

import android.view.View
import android.widget.TextView

import app.clean.R
import strings.codec.StringDecoder
import strings.codec.StringDecoder as StringHelpers
import androidx.lifecycle.Observer as ValueObserver
import strings.codec.StringDecoder as TextDecoder

class SelectAllObserver2<T>(
    @JvmField val holder: CyleLorFragment,
) : ValueObserver<List<*>> {
    override fun onChanged(value: List<*>) {
        val sourceType = holder.sourceType
        // Switch on the source type by hash first, then confirm with equals
        val hashCode = sourceType.hashCode()
        if (hashCode != 72611) {
            if (hashCode == 81665115
                && sourceType == StringDecoder.decode(byteArrayOf(), 208)
            ) {
                // The label is built from a prefix, a decoded text, the list size and a counter
                // character. Any other source type leaves the label unchanged.
                val countText: TextView = holder.binding.countText
                countText.text = StringHelpers.prefixBuilder(byteArrayOf(), 157, countText)
                    .append(StringDecoder.decode(byteArrayOf(), 96)).append(value.size).append('个').toString()
            }
        } else if (sourceType == TextDecoder.decode(byteArrayOf(), 189)) {
            val countText: TextView = holder.binding.countText
            countText.text = StringHelpers.labelBuilder(byteArrayOf(), 22, countText)
                .append(TextDecoder.decode(byteArrayOf(), 2))
                .append(value.size).append('张').toString()
        }
        if (value.isNotEmpty()) {
            val size = value.size
            val items = holder.items
            // Full selection needs equal sizes: 5 selected of 5 items passes, while 3 of 5, or
            // null items, falls through to the unselected state. Only sizes are compared, not the
            // entries themselves.
            if (items != null && size == items.size) {
                // Everything is selected
                val selectAllButton: View = holder.binding.selectAllButton
                selectAllButton.setBackgroundResource(R.drawable.cleanup_box_select_all_selet)
                holder.selectionMode = true
                holder.adapter.notifyDataSetChanged()
                return
            }
        }
        // An empty list also ends up here, so zero selections always clears the select-all state.
        val selectAllButton: View = holder.binding.selectAllButton
        selectAllButton.setBackgroundResource(R.drawable.cleanup_box_select_all_nor)
        holder.selectionMode = false
        holder.adapter.notifyDataSetChanged()
    }
}
