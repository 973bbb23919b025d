/*
 * Holds a list of tracks, sums their sizes into a total published through LiveData, and builds a
 * group of named scene callbacks. Each callback waits 700 ms and then passes the tracks of one
 * type to the task scheduler. The callbacks read items when they run, not when they are built, so
 * a later setItems changes what they dispatch.
 */
package app.junk.viewmodel

import androidx.lifecycle.MutableLiveData
import app.config2.EntryGroup
import app.config2.SceneCallback
import app.logging.Logger
import app.model.Track
import strings.codec.StringDecoder as ByteStringDecoder
import kotlinx.coroutines.delay
import scheduler.tasks.TaskScheduler
import ui.binding.base.BaseViewModel
import strings.codec.StringDecoder

class JunkViewModel : BaseViewModel() {

    @JvmField
    var totalSize = 0L

    @JvmField
    var items: MutableList<Track>? = null

    @JvmField
    val totalSizeData = MutableLiveData<Long>()

    companion object {
        init {
            // Decodes one string when the class loads; the result is not used.
            StringDecoder.decode(byteArrayOf(), 91)
        }
    }

    /**
     * Resets totalSize to zero before summing, so repeated calls do not accumulate. A null list
     * leaves the total at 0, and totalSizeData is set in every case.
     */
    fun setItems(items: MutableList<Track>?) {
        this.items = items
        totalSize = 0
        items?.forEach {
            totalSize += it.size
            Logger.logDebug(
                ByteStringDecoder.decode(byteArrayOf(), 167),
                StringDecoder.decode(byteArrayOf(), 20) + totalSize +
                    StringDecoder.decode(byteArrayOf(), 164) + it.size
            )
        }
        totalSizeData.value = totalSize
    }

    fun buildTaskList(): EntryGroup {
        val result = mutableListOf<SceneCallback>()
        // A scan step is placed first only when there are no items.
        if (items.isNullOrEmpty()) {
            result.add(SceneCallback(StringDecoder.decode(byteArrayOf(), 20), ScanJunkAction(this, null)))
        }
        result.add(SceneCallback(ByteStringDecoder.decode(byteArrayOf(), 240)) {
            delay(700)
            TaskScheduler.getInstance().dispatch(1, itemsOfType(1))
            true
        })
        result.add(SceneCallback(StringDecoder.decode(byteArrayOf(), 114)) {
            delay(700)
            TaskScheduler.getInstance().dispatch(1, itemsOfType(4))
            true
        })
        result.add(SceneCallback(StringDecoder.decode(byteArrayOf(), 26)) {
            delay(700)
            TaskScheduler.getInstance().dispatch(1, itemsOfType(0))
            true
        })
        return EntryGroup(StringDecoder.decode(byteArrayOf(), 75), "", result)
    }

    /**
     * Builds a new list, which is empty when items is null, so callers never get null.
     */
    private fun itemsOfType(type: Int): MutableList<Track> {
        val result = mutableListOf<Track>()
        items?.filter { it.type == type }?.let { result.addAll(it) }
        return result
    }
}
