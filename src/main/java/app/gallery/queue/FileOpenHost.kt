package app.gallery.queue

import android.content.Context
import app.model.Consumer

/**
 * What the removal queue's selection action works on, as that action reads it: the queue, the context, the task being
 * removed and the consumer that gets the removal's result.
 */
class FileOpenHost(
    val queue: RemoveQueue,
    val context: Context,
    val removeTask: RemoveQueue.RemoveTask,
    val consumer: Consumer<Boolean>,
)
