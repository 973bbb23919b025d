/*
 * Handles a click on a clip item. It reports an event whose name is built from the item's
 * subtitle, dismisses the owner's outer dialog, and then passes the click on to the outer mode
 * listener.
 */
package app.ixlalor

import android.view.View
import app.bootstrap.ListenerDispatcher as ActionReporter
import app.gallery.preview.media.ClipSettings
import app.gallery.widget.adapter.listener.OnItemClickListener

class ItemClickListener(private val owner: ItemClickOwner) : OnItemClickListener<ClipSettings> {
    override fun onItemClick(view: View, position: Int, item: ClipSettings) {
        val name = item.subtitle
        val sb = StringBuilder()
        val reportedName = o00ooO00.o00ooOO0.o00ooO00.oO0oOo00.oO0oOo00.oooO0O0o(
            byteArrayOf(),
            204,
            sb,
            name
        )
        ActionReporter.onEvent(reportedName)
        // The dismiss happens on every click, even when the item has no note.
        owner.outer.dismiss()
        // Only items with a note are forwarded to the outer listener
        if (item.note.isNotEmpty()) {
            // If mode is null, the click is not forwarded.
            owner.outer.mode?.onItemClick(view, position, item)
        }
    }
}
