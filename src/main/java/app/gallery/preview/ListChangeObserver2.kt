/*
 * Copies each emitted list into the gallery page's component holder and then refreshes that
 * holder's adapter with the full list.
 */
package app.gallery.preview

import androidx.lifecycle.Observer
import app.gallery.preview.panel.ComponentHolder
import ui.gallery.page.GalleryPage

class ListChangeObserver2<T>(
    private val gallery: GalleryPage
) : Observer<T> {
    override fun onChanged(v: T) {
        // The emitted value must be a List, or this cast throws a ClassCastException.
        val list = v as List<T>

        // The holder is created only on the first emission, and later emissions reuse it.
        if (gallery.kit == null) {
            val created = ComponentHolder()
            gallery.kit = created
            created.callback = ListChangeCallback(this)
        }

        gallery.kit?.let { d ->
            d.items.clear()
            d.items.addAll(list)
            d.adapter().setItems(d.items)
            d.adapter().notifyDataSetChanged()
        }
    }
}
