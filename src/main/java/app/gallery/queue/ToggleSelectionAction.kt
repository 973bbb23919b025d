/*
 * Handles a yes/no answer for a pending removal: true asks the queue to remove the task's item,
 * passing the shared consumer along, while false goes straight to that consumer.
 */
package app.gallery.queue

import app.log.Log2
import strings.codec.StringDecoder as ByteStringDecoder
import strings.codec.StringDecoder

class ToggleSelectionAction(
    private val captures: FileOpenHost,
) : (Boolean) -> Unit {
    override fun invoke(selected: Boolean) {
        // Logs the gallery duration of the task being removed, together with the answer, before
        // acting on it.
        Log2.logDebug(
            ByteStringDecoder.decode(byteArrayOf(), 138),
            ByteStringDecoder.decode(byteArrayOf(), 237) + captures.removeTask.gallery.duration +
                StringDecoder.decode(byteArrayOf(), 246) + selected
        )
        // 结果为true时继续处理，否则向回调报告false
        if (selected) captures.queue.removeItem(
            captures.context,
            captures.removeTask,
            captures.consumer
        ) else captures.consumer.accept(
            false
        )
    }
}
