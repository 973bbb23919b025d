/*
 * Forwards a click on a ThumbHolder to its outer adapter's schedulerLazy listener, passing the
 * view, the current layoutPosition and the CacheRecord at that position.
 */
package app.cleanup.ui.adapter

import android.view.View
import app.cleanup.base.list.listener.OnItemClickListener
import app.cache.model2.CacheRecord

class GalleryItemClickListener(private val holder: GalleryThumbAdapter.ThumbHolder) :
    View.OnClickListener {
    override fun onClick(v: View) {
        // Without a listener the click is dropped.
        val onItemClickListener: OnItemClickListener = holder.outer.schedulerLazy ?: return
        val viewHolder = holder
        onItemClickListener.onItemClick(
            v,
            viewHolder.layoutPosition,
            viewHolder.outer.adapter.items().get(viewHolder.layoutPosition) as CacheRecord
        )
    }

}
