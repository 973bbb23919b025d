/*
 * Copies the current selection into a new RemoveQueue stored on the fragment. For each item the
 * queue reports back, it launches a coroutine that passes every copied track, paired with that
 * item, to the fragment's onItemRemoved.
 */
package app.clean.ui

import app.gallery.preview.media.MediaItem
import app.model.Track
import app.gallery.queue.RemoveQueue
import app.model.Consumer
import app.selection.tracker.SelectionTracker
import app.storage.files.CoroutineLauncher

class LoadAndShowTask(val fragment: ImgCleanFragment) : Runnable {
    override fun run() {
        try {
            // addAll copies the elements, so later changes to the selection do not alter this
            // list.
            val list:MutableList<Track> = mutableListOf()
            list.addAll(SelectionTracker.instance.selectedItems)
            fragment.model = RemoveQueue()
            fragment.model?.enqueueAll(fragment.requireActivity(),list,object:Consumer<MediaItem?>{
                override fun accept(item: MediaItem?) {
                    // A fresh iterator is made per callback, so each reported item walks the whole
                    // list from the start.
                    var iter = list.iterator()
                    CoroutineLauncher.launch {
                        while(iter.hasNext()){
                            fragment.onItemRemoved(iter.next(), item)
                        }
                    }
                }
            })
        }catch (e:Exception){

        }
    }
}
