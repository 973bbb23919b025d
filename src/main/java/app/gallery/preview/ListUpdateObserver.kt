/*
 * Each emitted value is cast to a list of recycled items and replaces the activity's whole item
 * list, after which the activity rebuilds its lists.
 */
package app.gallery.preview

import androidx.lifecycle.Observer
import app.gallery.preview.recycle.data.RecycledItem
import gallery.recycled.RecycledActivity

// Observer for list updates
class ListUpdateObserver<T>(private val owner: RecycledActivity) : Observer<T> {
    override fun onChanged(value: T) {
        @Suppress("UNCHECKED_CAST")
        val newList = value as List<RecycledItem>

        owner.allItems.clear()
        owner.allItems.addAll(newList)
        owner.updateLists()
    }
}
