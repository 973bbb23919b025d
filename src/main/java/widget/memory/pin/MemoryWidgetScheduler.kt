/*
 * Enqueues a one-shot MemoryWidgetUpdaterWork through WorkManager under one unique work name, only
 * after workEnabled has been switched on. The REPLACE policy means each call cancels any update
 * still pending and restarts the countdown.
 */
package widget.memory.pin

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.impl.WorkManagerImpl
import strings.codec.StringDecoder
import com.vellafen.sceneslib.desktopTools.memory.MemoryWidgetUpdaterWork
import java.util.concurrent.TimeUnit

object MemoryWidgetScheduler {

    /**
     * Starts false, so every scheduleUpdate call returns at once until some caller sets it to
     * true.
     */
    var workEnabled = false

    fun scheduleUpdate(context: Context, intervalSeconds: Long) {
        if (!workEnabled) return
        val builder = OneTimeWorkRequest.Builder(MemoryWidgetUpdaterWork::class.java)
        // Zero or negative intervals enqueue with no delay; an interval of 30 makes the work wait
        // 30 seconds.
        val builderWithConstraints = if (intervalSeconds <= 0L) {
            builder
        } else {
            builder.setInitialDelay(intervalSeconds, TimeUnit.SECONDS)
        }
        val requestInfo = builderWithConstraints.build()
        val workName = StringDecoder.decode(byteArrayOf(), 83)
        val policy = ExistingWorkPolicy.REPLACE
        val workManager = WorkManagerImpl.getInstance(context)
        workManager.enqueueUniqueWork(workName, policy, requestInfo)
    }
}
