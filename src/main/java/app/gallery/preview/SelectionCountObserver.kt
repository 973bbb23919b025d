/*
 * Keeps the fragment's item list equal to each emitted list. It then counts the selected items
 * that are still present and whose url equals the folder path, and writes that count into the
 * label. When the count reaches or leaves the number of selected items, the select-all checkbox
 * and the allSelected flag are switched. The adapter is rebound at the end.
 */
package app.gallery.preview

import androidx.lifecycle.Observer
import app.context.AppContext
import app.gallery.preview.recycle.data.RecycledItem

// Observer for selection count changes
class SelectionCountObserver<T>(private val owner: RecycledFragment) : Observer<T> {
    override fun onChanged(value: T) {
        @Suppress("UNCHECKED_CAST")
        val newL = value as List<RecycledItem>
        owner.items.clear()
        owner.items.addAll(newL)

        var matchCount = 0
        for (item in owner.selectedItems) {
            if (newL.contains(item) && item.url == owner.folderPath && item.url == owner.folderPath) {
                matchCount++
            }
        }

        owner.binding.selectedCount.text = StringBuilder()
            .append(oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 71)).append(matchCount)
            .append('张').toString()
        // Keep the "select all" checkbox in step with the selection state
        if (matchCount == owner.selectedItems.size && !owner.allSelected && owner.selectedItems.isNotEmpty()) {
            owner.binding.checkbox.setBackground(
                AppContext.getResources().getDrawable(R.drawable.cleanupx_checkbox_selected, null)
            )
            owner.allSelected = true
        } else if (matchCount != owner.selectedItems.size) {
            if (owner.allSelected) {
                owner.binding.checkbox.setBackground(
                    AppContext.getResources().getDrawable(R.drawable.cleanupx_checkbox_white_unselectd, null)
                )
                owner.allSelected = false
            }
        }
        owner.adapter.notifyDataSetChanged() // Ensure UI updates
    }
}
