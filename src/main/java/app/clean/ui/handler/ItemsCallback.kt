/*
 * FileCleaner callback whose onDeleted takes no action.
 */
package app.clean.ui.handler

import app.model.Track
import app.junk.scan.FileCleaner

class ItemsCallback() : FileCleaner.Callback {

    override fun onDeleted(deletedSize: Long, deleted: MutableList<Track>) {

    }

}
