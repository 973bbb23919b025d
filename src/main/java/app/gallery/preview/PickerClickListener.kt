/*
 * Click handler for RecycledActivity that reports an event and opens a RecycledConfirmDialog over
 * a new list of the picked items. The dialog's listener is a DeleteItemsAction that holds that
 * same list.
 */
package app.gallery.preview

import android.view.View
import app.ixlalor.RecycledConfirmDialog
import app.cache.model2.CacheRecord
import strings.codec.StringDecoder as ByteDecoder
import strings.codec.StringDecoder
import app.bootstrap.ListenerDispatcher as ActionReporter
import gallery.recycled.RecycledActivity

/**
 * Shows a [RecycledConfirmDialog] with the items picked in the host activity.
 */
class PickerClickListener(val activity: RecycledActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        val items = activity.pickItems()
        ActionReporter.instance.onEvent(ByteDecoder.decode(byteArrayOf(), 185))
        // The dialog and the action share this one list, so later changes to the result of
        // pickItems do not reach either of them.
        val mediaItems: ArrayList<CacheRecord> = ArrayList()
        mediaItems.addAll(items)
        val recycledDialog: RecycledConfirmDialog = RecycledConfirmDialog()
        recycledDialog.setItems(mediaItems, ByteDecoder.decode(byteArrayOf(), 199))
        recycledDialog.setListener(DeleteItemsAction(mediaItems))
        recycledDialog.show(activity.supportFragmentManager, StringDecoder.decode(byteArrayOf(), 120))
    }
}
