/*
 * Copies each observed list into the owning fragment's selectedItems. It then shows exactly one of
 * the empty or content views and refreshes the fragment's adapter from that same list.
 */
package app.gallery.preview

import android.view.View
import androidx.lifecycle.Observer as ValueObserver

class PageListObserver<T>(val owner: RecycledFragment) : ValueObserver<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun onChanged(data: Any?) {
        // A value that is not a List, or is null, makes this cast throw before any state changes.
        data as List<Nothing>
        owner.selectedItems.clear()
        owner.selectedItems.addAll(data)
        // Loading and error views are hidden in both branches, so an empty result always replaces
        // a spinner or error with the empty view.
        if (owner.selectedItems.isEmpty()) {
            owner.binding.emptyView.visibility = View.VISIBLE
            owner.binding.loadingView.visibility = View.GONE
            owner.binding.errorView.visibility = View.GONE
            owner.binding.contentView.visibility = View.GONE
        } else {
            owner.binding.emptyView.visibility = View.GONE
            owner.binding.loadingView.visibility = View.GONE
            owner.binding.errorView.visibility = View.GONE
            owner.binding.contentView.visibility = View.VISIBLE
        }
        owner.adapter.setItems(owner.selectedItems)
        // No diff is computed, so every row is rebound.
        owner.adapter.notifyDataSetChanged()
    }
}
