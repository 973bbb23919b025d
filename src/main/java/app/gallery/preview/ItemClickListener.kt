/*
 * Grid click handler that switches the page host to the tapped media item, logging a screen view
 * first.
 */
package app.gallery.preview

import android.view.View
import app.cleanup.base.ui.listener.OnItemClickListener
import app.gallery.preview.media.MediaItem
import app.bootstrap.ListenerDispatcher as EventTracker
import oOOO0O0.OooO0oO.oO0oOo00
import shell.pages.ui.PageHost

class ItemClickListener(val presenter: PageHost) :
    OnItemClickListener<MediaItem> {
    override fun onItemClick(
        view: View,
        position: Int,
        t: MediaItem
    ) {
        // Tapping the current page is ignored, so it logs no repeat screen view.
        if(presenter.pageState.currentIndex != position) {
            EventTracker.instance.onScreenView(oO0oOo00.o00O0oO(byteArrayOf(), 248))

            presenter.switchTo(position)
        }
    }
}
