/*
 * Runs as the step after deletion, on the main thread. It dismisses the progress dialog and shows
 * a RecycledConfirmDialog listing the same records. It then applies those records to
 * CacheRepository as a batch with a true flag and posts a BoolWrapper(true) event on EventBus.
 * Finally it resumes the runner with success.
 */
package com.vellafen.gallery

import androidx.lifecycle.lifecycleScope
import app.ixlalor.RecycledConfirmDialog
import app.cache.model2.CacheRecord
import app.cache.repo.CacheRepository
import app.task.runner.StepRunner
import strings.codec.StringDecoder
import app.util.flags.BoolWrapper
import strings.codec.StringDecoder as TextCipher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import kotlin.coroutines.suspendCoroutine

class SelectionLoadTask(
    private val owner: RegisterClickListener,
    private val items: MutableList<CacheRecord>
) : StepRunner.Step() {
    override suspend fun execute(): Boolean {
        return suspendCoroutine { coroutine ->
            val continuation = StepRunner.StepContinuation(coroutine)
            // The Main dispatcher is required here because this code dismisses and shows dialogs
            // and uses the activity's fragment manager.
            owner.activity.lifecycleScope.launch(Dispatchers.Main) {
                if (owner.activity.progressDialog().isShowing) {
                    owner.activity.progressDialog().dismiss()
                }
                val confirmDialog = RecycledConfirmDialog()
                confirmDialog.setItems(
                    java.util.ArrayList<CacheRecord?>().apply {
                        addAll(items)
                    },
                    TextCipher.decode(byteArrayOf(), 95),
                )
                confirmDialog.show(owner.activity.supportFragmentManager, StringDecoder.decode(byteArrayOf(), 146))
                val repository = CacheRepository.instance()
                repository.applyBatch(items, true)
                EventBus.getDefault().post(BoolWrapper(true))
                continuation.resumeWith(Result.success(true))
            }
        }
    }
}
