/*
 * Deletes gallery media items one at a time. Callers enqueue tracks, whose providers become
 * RemoveTasks in a blocking queue. removeNext takes the head task, records it as current and
 * starts its recycle removal. A removal finishes either at once from the remover's status or
 * later, when handleResult invokes the callback stored on current. RemoveCallback then passes the
 * item, or null on failure, to the consumer and calls removeNext again, so the queue drains one
 * task per finished removal.
 */
package app.gallery.queue

import android.app.Activity
import android.content.Context
import app.common.log.Logger as Log
import app.model.Consumer
import app.model.Track
import app.cache.repo.SerialDispatcher
import app.media.cleanup.MediaRemover
import app.media.cleanup.RecycleRemover
import app.gallery.data.delete.target.RemoveTarget
import app.gallery.preview.media.MediaItem
import strings.codec.StringDecoder as ByteStringBuilder
import strings.codec.StringDecoder
import strings.codec.StringDecoder as TextDecoder
import com.vellafen.gallery.bean.GalleryConstants.RemoveStatus
import java.util.Objects
import java.util.concurrent.LinkedBlockingQueue

class RemoveQueue {

    // 记录正在处理的相册
    var current: RemoveTask? = null

    // 待处理队列
    val pending = LinkedBlockingQueue<RemoveTask>()

    /**
     * Does nothing when the queue is empty. The RemoveCallback it passes calls back into this
     * method, which chains the tasks one after another.
     */
    fun removeNext(context: Context, consumer: Consumer<MediaItem?>) {
        Log.logDebug(
            StringDecoder.decode(byteArrayOf(), 132),
            StringDecoder.decode(byteArrayOf(), 45) + pending.size
        )
        if (pending.isEmpty()) {
            return
        }
        val task = pending.poll()
        if (task != null) {
            Log.logDebug(
                StringDecoder.decode(byteArrayOf(), 204),
                StringDecoder.decode(byteArrayOf(), 194) + task.gallery.id
            )
            // Set before the removal starts, because handleResult finds the deferred result's
            // callback only through current.
            current = task
            pending.remove(task)
            removeItem(context, task, RemoveCallback<Boolean>(task, this, context, consumer))
        }
    }

    fun enqueueAll(context: Context, list: MutableList<Track>, consumer: Consumer<MediaItem?>) {
        // Tracks whose provider is null are dropped: for three tracks with one null provider, two
        // tasks are queued.
        val filter = list.mapNotNull { it.provider }.map { RemoveTask(it) }
        pending.addAll(filter)
        // Starts draining right away, so the consumer can get its first result before this call
        // returns.
        removeNext(context, consumer)
    }

    // the video page hands over its whole selection; the tracks among it are queued
    @JvmName("enqueueSelection")
    fun enqueueAll(context: Context, list: List<Any?>, consumer: Consumer<MediaItem?>) =
        enqueueAll(context, list.filterIsInstance<Track>().toMutableList(), consumer)

    /** Takes a removed item's task off the queue. */
    fun removeItem(item: MediaItem?) {
        // Matches by gallery id, so every queued task for that id goes. Clearing current means a
        // later handleResult finds no callback and only logs.
        pending.removeAll { it.gallery.id == item?.id }
        if (current?.gallery?.id == item?.id) {
            current = null
        }
    }

    /**
     * A fresh SerialDispatcher is made for each call. The remover's request item, context and
     * status lambda are wrapped into a MediaRemover, which the dispatcher runs.
     */
    fun removeItem(context: Context, task: RemoveTask, consumer: Consumer<Boolean>) {
        Log.logDebug(
            StringDecoder.decode(byteArrayOf(), 142),
            TextDecoder.decode(byteArrayOf(), 6) + task.gallery.id
        )
        val dispatcher = SerialDispatcher()
        val request = RecycleRemover(task.gallery, context) { status: RemoveStatus ->
            when (status.ordinal) {
                0 -> {
                    Log.logDebug(
                        StringDecoder.decode(byteArrayOf(), 243),
                        TextDecoder.decode(byteArrayOf(), 135)
                    )
                    consumer.accept(true)
                }
                1 -> {
                    Log.logDebug(
                        StringDecoder.decode(byteArrayOf(), 202),
                        TextDecoder.decode(byteArrayOf(), 47)
                    )
                    // 等待 handleResult 回传结果后再继续
                    task.callback = { success -> consumer.accept(success) }
                }
            }
        }
        val target = RemoveTarget(request.item)
        dispatcher.dispatch(MediaRemover(target, request.context, request.callback))
    }


    /**
     * Only request code 100 is handled. RESULT_OK reports true, and any other result code reports
     * false. Any other request code is ignored.
     */
    fun handleResult(requestCode: Int, resultCode: Int) {
        when (requestCode) {
            100 -> {
                if (resultCode == Activity.RESULT_OK) {
                    Log.logDebug(
                        StringDecoder.decode(byteArrayOf(), 33),
                        TextDecoder.decode(byteArrayOf(), 88) + current?.gallery?.id
                    )
                    // When current or its callback is null, the elvis branch only logs and the
                    // queue stays stopped.
                    current?.callback?.invoke(true) ?: Log.logDebug(
                        TextDecoder.decode(byteArrayOf(), 88),
                        StringDecoder.decode(byteArrayOf(), 36)
                    )
                } else {
                    Log.logDebug(
                        TextDecoder.decode(byteArrayOf(), 32),
                        StringDecoder.decode(byteArrayOf(), 182) + current?.gallery?.id
                    )
                    current?.callback?.invoke(false) ?: Log.logDebug(
                        StringDecoder.decode(byteArrayOf(), 41),
                        TextDecoder.decode(byteArrayOf(), 218)
                    )
                }
            }
        }
    }

    class RemoveTask(
        val gallery: MediaItem,
        var callback: ((Boolean) -> Unit)? = null
    ) {

        /**
         * Two tasks are equal when they have the exact same class and the same gallery id,
         * whatever their callbacks. This agrees with hashCode, so set and queue lookups treat
         * tasks for one item as duplicates.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other == null) {
                return false
            }
            return if (other::class.java == this::class.java) {
                val task = other as RemoveTask
                this.gallery.id == task.gallery.id
            } else false
        }

        override fun hashCode(): Int {
            return Objects.hash(gallery.id)
        }

        override fun toString(): String {
            // Puts the gallery and the callback between decoded text fragments. The decoder then
            // builds the final string from this builder.
            val builder = StringBuilder()
                .append(StringDecoder.decode(byteArrayOf(), 28)).append(gallery)
                .append(TextDecoder.decode(byteArrayOf(), 205))
                .append(callback)
            return ByteStringBuilder.appendAndBuild(byteArrayOf(), 135, builder)
        }


    }

    companion object {
        const val IDLE = 0

        init {
            StringDecoder.decode(byteArrayOf(), 160)
        }
    }


}

// 单个删除结果回传后，通知调用方并继续处理队列中的下一个
class RemoveCallback<T>(
    val task: RemoveQueue.RemoveTask,
    val queue: RemoveQueue,
    val context: Context,
    val consumer: Consumer<MediaItem?>
) : Consumer<Boolean> {
    override fun accept(b: Boolean) {
        Log.logDebug(
            StringDecoder.decode(byteArrayOf(), 193),
            StringDecoder.decode(byteArrayOf(), 64) + task.gallery.id +
                TextDecoder.decode(byteArrayOf(), 172) + b
        )
        // A successful removal hands the removed item to the consumer. A failed one hands it null.
        if (b) {
            consumer.accept(task.gallery)
        } else {
            consumer.accept(null)
        }
        // Runs from inside the finished removal's completion, so the next removal starts within
        // this call.
        queue.removeNext(context, consumer)
    }

}
