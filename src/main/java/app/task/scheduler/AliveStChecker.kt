/*
 * Runs once a WorkInfo query finishes and decides whether to enqueue AliveStWork again.
 * WorkScheduler.observeAliveStWork creates it with the pending future, a delay in seconds and the
 * WorkManager to use. If the found work is unfinished it only logs. Otherwise it enqueues the work
 * with no constraints.
 */
package app.task.scheduler

import androidx.work.ExistingWorkPolicy
import androidx.work.WorkInfo
import app.bootstrap.AppProxy
import com.tz.gg.appproxy.wk.AliveStWork
import androidx.work.Constraints
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.google.common.util.concurrent.ListenableFuture

class AliveStChecker(
    private val future: ListenableFuture<List<WorkInfo>>,
    private val time: Long,
    private val workManager: WorkManager
) : Runnable {

    override fun run() {
        val workInfos = try {
            // A failed query yields null, and so does an empty list, because first() throws and
            // the catch turns that into null. Either case leads to re-enqueueing.
            future.get().takeIf { it != null }?.first()
        } catch (throwable: Throwable) {
            null
        }
        // Only the first WorkInfo is checked. Enqueued, running or blocked work counts as
        // unfinished and skips the enqueue.
        workInfos?.takeIf { !it.state.isFinished }?.let {
            val tag = AliveStWork.logTag
            AppProxy.AdSettings.logger().info(tag + oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 67))
            return
        }
        // 重新排队时不再限制网络
        workManager.enqueueUniqueWork(
            AliveStWork.logTag,
            ExistingWorkPolicy.REPLACE,
            WorkScheduler.buildRequest(OneTimeWorkRequest.Builder(AliveStWork::class.java), time)
                .setConstraints(Constraints.NONE).build()
        )
        AppProxy.AdSettings.logger().log(
            o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 165) + time +
                o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 148)
        )
    }
}
