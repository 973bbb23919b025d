/*
 * Copies the current selection, puts a new RemoveQueue on the fragment and enqueues the copy with
 * a consumer. For each MediaItem the queue reports, the consumer launches a coroutine. That
 * coroutine scans the copy for tracks whose provider id matches the item, removes the item from
 * the queue, deselects the track and hides loading.
 */
package app.clean.ui

import app.gallery.preview.media.MediaItem
import app.model.Track
import app.gallery.queue.RemoveQueue
import app.model.Consumer
import app.selection.tracker.SelectionTracker
import app.storage.files.CoroutineLauncher
import com.vellafen.module.cyleLor.VideoCleanFragment
import kotlin.jvm.internal.Ref

class LoadMediaRunnable(val fragment: VideoCleanFragment) : Runnable {
    override fun run() {
        try {
            val items = ArrayList<Any>()
            // The snapshot is separate from the tracker, so the deselect calls later in the
            // consumer do not change the list being scanned.
            items.addAll(SelectionTracker.getInstance().getSelectedItems())
            fragment.cleanModel = RemoveQueue()
            fragment.cleanModel?.enqueueAll(
                fragment.requireActivity(),
                items as List<Any?>,
                LoadMediaConsumer(this, items)
            )
        } catch (e: Exception) {
        }
    }

    class LoadMediaConsumer(val runnable: LoadMediaRunnable, val list: List<Any?>) :
        Consumer<MediaItem?> {
        override fun accept(item: MediaItem?) {
            val itemRef = Ref.ObjectRef<Iterator<Any?>>()
            // Each accept call gets a fresh iterator, so every report scans the whole list from
            // the start.
            itemRef.element = list.iterator()
            CoroutineLauncher.launch {
                while (itemRef.element.hasNext()) {
                    // Every element is assumed to be a Track; any other type throws inside the
                    // coroutine.
                    val track = itemRef.element.next() as Track
                    // If item is null, any track with no provider or a null provider id also
                    // matches.
                    if (track.provider?.id == item?.id) {
                        runnable.fragment?.cleanModel?.removeItem(item)
                        SelectionTracker.getInstance().deselect(track)
                        runnable.fragment.hideLoading()
                    }
                }
            }
        }
    }
}
