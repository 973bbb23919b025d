/*
 * Observer that replaces the host activity's item list with each new value, then hands that same
 * list to both the left and the right adapter.
 */
package app.gallery.preview

import androidx.lifecycle.Observer
import app.gallery.preview.media.ClipSettings
import gallery.picker.PickerActivity

class ListChangeObserver<T>(val host: PickerActivity) : Observer<Any> {
    override fun onChanged(list: Any) {
        val items = host.items
        items.clear()
        // The cast runs after clear, so a value that is not a List throws and leaves items empty.
        items.addAll(list as List<ClipSettings>)
        PickerActivity.updateLists(host)
        PickerActivity.getLeftAdapter(host).setItems(host.items)
        PickerActivity.getRightAdapter(host).setItems(host.items)
        PickerActivity.getLeftAdapter(host).notifyDataSetChanged()
        PickerActivity.getRightAdapter(host).notifyDataSetChanged()
    }
}
