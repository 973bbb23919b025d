/*
 * Replaces the preview activity's items whenever the observed list changes, hands them to the
 * pager adapter, and moves the pager back to the item that was shown before, if it is still in the
 * list.
 */
package app.gallery.preview

import androidx.lifecycle.Observer
import app.gallery.preview2.PreviewActivity
import app.cache.model2.CacheRecord

class PreviewListObserver<T>(val preview: PreviewActivity): Observer<T> {

    override fun onChanged(newData: T) {
        val newItems = newData as List<CacheRecord>
        if(newItems.isEmpty()) {
            // finish does not return, so the rest of this method still runs on the empty list.
            preview.finish()
        }
        preview.items.clear()
        preview.items.addAll(newItems)
        preview.pagerAdapter.setData(preview.items)
        preview.items.let {
            // Move the pager to the first entry matching the current item
            for ((index, pic) in it.withIndex()) {
                // Matching uses equals and stops at the first hit; with no hit, position and the
                // pager stay as they were and launchInScope is not called.
                if(preview.item == pic) {
                    preview.position = index
                    // Passing false switches the page without a smooth-scroll animation.
                    preview.binding.viewPager.setCurrentItem(preview.position, false)
                    preview.launchInScope()
                    break
                }
            }
        }
        preview.pagerAdapter.notifyDataSetChanged()
    }
}
