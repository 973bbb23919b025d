/*
 * Removes from the fragment model's current tile every track whose media id equals the given
 * item's id, working on the main dispatcher. For each match it lowers the tile's position by the
 * track's size and drops the track from the tile's list. It then passes the tile to the
 * repository's delete, deselects the track and posts a change event with code 2. The loading
 * indicator is hidden once the iterator runs out.
 */
package app.clean.ui

import app.clean.event.MediaChangeEvent
import app.gallery.preview.media.MediaItem
import app.model.Track
import app.selection.tracker.SelectionTracker
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import messaging.bus.core.MessageBus
import strings.codec.StringDecoder

class RemoveMediaSuspendLambda2(
    val fragment: ImgCleanFragment,
    val tracks: Ref.ObjectRef<Iterator<Track>>,
    val track: MediaItem?,
) {
    suspend operator fun invoke() {
        withContext(Dispatchers.Main) {
            // Drops every track matching the given media from the current tile and announces the change.
            while (tracks.element.hasNext()) {
                val item = tracks.element.next()
                if (track == null) {
                    continue
                }
                if (item.media!!.id == track.id) {
                    val tile = ImgCleanFragment.getModel(fragment).tile
                    if (tile != null) {
                        // Example: position 500 minus a matched size of 120 gives 380.
                        tile.position -= item.size
                    }
                    val tile1 = tile!!.tracks
                    if (tile1 == null) {
                        throw NullPointerException(StringDecoder.decode(byteArrayOf(), 187))
                    }
                    (tile1 as MutableList<Track>).remove(item)
                    ImgCleanFragment.getModel(fragment)
                        .repository
                        .delete(tile)
                    SelectionTracker.clear().deselect(item)
                    MessageBus.getDefault()
                        .post(MediaChangeEvent(2, ImgCleanFragment.getModel(fragment).tile!!))
                }
            }
            fragment.hideLoading()
        }
    }
}
