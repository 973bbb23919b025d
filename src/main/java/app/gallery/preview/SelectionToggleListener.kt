/*
 * Toggles the clicked record in the selection held by CacheRepository, adding it if absent and
 * removing it if present, then publishes the result as a new list.
 */
package app.gallery.preview

import android.view.View
import app.cleanup.ui.adapter.RecycledAdapter
import app.cache.model2.CacheRecord
import app.cache.repo.CacheRepository

class SelectionToggleListener : RecycledAdapter.ItemClickCallback<Any> {
    override fun onItemClick(view: View, position: Int, data: Any) {
        val record = data as CacheRecord
        val repo = CacheRepository.getInstance()
        // Copy the current selection, toggle this record and publish the new list
        val selected = mutableListOf<CacheRecord>()
        // A null current value starts the selection empty.
        repo.cache.getValue()?.let { selected.addAll(it) }
        if(!selected.contains(record)) {
            selected.add(record)
        } else {
            selected.remove(record)
        }
        // A new list object is posted rather than the old one mutated, so observers get a distinct
        // value.
        repo.cache.postValue(selected)
    }
}
