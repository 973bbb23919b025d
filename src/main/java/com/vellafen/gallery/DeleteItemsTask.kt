/*
 * Deletes the given cached records as one step in a StepRunner sequence. It reports an event, then
 * launches an IO coroutine tied to the owner activity's lifecycle. That coroutine hands each
 * record to a new SerialDispatcher as a delete job. The step finishes only after all of these
 * calls return.
 */
package com.vellafen.gallery

import androidx.lifecycle.lifecycleScope
import app.cache.model2.CacheRecord
import app.cache.repo.Switchable
import app.cache.repo.SerialDispatcher
import app.media.cleanup.ItemWrapper
import app.media.cleanup.SingleItemDeleteJob
import app.bootstrap.ListenerDispatcher as ActionReporter
import app.task.runner.StepRunner
import strings.codec.StringDecoder as TextCipher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.suspendCoroutine

class DeleteItemsTask(
    private val owner: RegisterClickListener,
    private val items: MutableList<CacheRecord>
) : StepRunner.Step() {
    override suspend fun execute(): Boolean {
        ActionReporter.instance.onEvent(
            TextCipher.decode(byteArrayOf(), 129)
        )
        // The step stays suspended until the launched coroutine resumes the wrapped continuation
        // with true. This keeps the runner from starting the next step until every dispatch call
        // has returned.
        return suspendCoroutine { coroutine ->
            val continuation = StepRunner.StepContinuation(coroutine)
            owner.activity.lifecycleScope.launch(Dispatchers.IO) {
                items.forEach { item ->
                    val dispatcher = SerialDispatcher()
                    val wrapper = ItemWrapper(item)
                    dispatcher.dispatch(SingleItemDeleteJob(Switchable.ValueHolder(wrapper.item)))
                }
                continuation.resumeWith(Result.success(true))
            }
        }
    }
}
