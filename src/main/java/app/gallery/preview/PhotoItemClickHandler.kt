/*
 * Handles clicks in a list adapter by opening a VideoPreviewFragment dialog whose title comes from
 * the activity's items at the clicked position.
 */
package app.gallery.preview

import android.view.View
import strings.codec.StringDecoder as ByteStringDecoder
import app.gallery.base.BaseCleanupAdapter
import app.cache.model2.CacheRecord
import app.ixlalor.VideoPreviewFragment
import app.gallery.preview2.PreviewActivity

class PhotoItemClickHandler(val current: PreviewActivity) :
    BaseCleanupAdapter.BaseListAdapter.OnItemClickListener {

    override fun onItemClick(view: View, position: Int, item: Any?) {
        // The cast throws unless the clicked item is a CacheRecord.
        val obj = item as CacheRecord
        // The title is read from current.items rather than item; title!! throws if it is null, and
        // the dialog tag is a decoded string.
        VideoPreviewFragment(current.items[position].title!!).showDialog(
            current.supportFragmentManager,
            ByteStringDecoder.decode(byteArrayOf(), 152)
        )
    }
}
