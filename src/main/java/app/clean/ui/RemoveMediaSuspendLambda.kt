/*
 * Runs on Dispatchers.Main, draining an iterator of deleted tracks. For each track whose
 * provider's artist matches the given item, it updates the model's tile and adapter, drops the
 * track from the selection and posts a MediaChangeEvent. The loading view is hidden at the end.
 */
package app.clean.ui

import app.model.Track
import app.gallery.preview.media.MediaItem
import app.clean.media.event.MediaChangeEvent
import app.selection.tracker.SelectionTracker
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

/**
 * On the main thread, takes every deleted track whose provider matches [`$conf`]
 * out of the current tile and the selection, then announces the changed tile.
 */
internal class RemoveMediaSuspendLambda(
    private val `$this`: LoadMediaConsumer,
    private val `$deleted`: Ref.ObjectRef<MutableIterator<Track>>,
    private val `$conf`: MediaItem?
) {

    suspend operator fun invoke() {
        withContext(Dispatchers.Main) {
            // The iterator is held in a Ref.ObjectRef shared with the caller, so this loop
            // consumes it.
            while (`$deleted`.element.hasNext()) {
                val f = `$deleted`.element.next()
                // With no item, every track is skipped, but the iterator is still drained and
                // loading is still hidden.
                if (`$conf` == null) {
                    continue
                }
                if (f.provider!!.artist == `$conf`.artist) {
                    val tile = `$this`.owner.fragment.model.tile
                    if (tile != null) {
                        // Tile position shrinks by the track size: 500 minus 120 leaves 380.
                        tile.position = tile.position!! - f.size
                    }
                    (tile?.tracks as MutableList<Track>).remove(f)
                    `$this`.owner.fragment.model.adapter.notifyItemChanged(tile)
                    SelectionTracker.getInstance().deselect(f)
                    EventBus.getDefault()
                        .post(MediaChangeEvent(2, `$this`.owner.fragment.model.tile!!))
                }
            }
            // Runs after the loop, whether or not any track matched.
            `$this`.owner.fragment.hideLoading()
        }
    }
}
