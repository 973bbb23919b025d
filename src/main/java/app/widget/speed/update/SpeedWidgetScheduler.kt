/*
 * Queues SpeedWidgetUpdaterWork as a one-off WorkManager job under one unique name, gated by the
 * enabled flag; with REPLACE, each new request cancels any pending or running job under that name.
 */
package app.widget.speed.update

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.vellafen.wifispeed.widget.speed.SpeedWidgetUpdaterWork
import java.util.concurrent.TimeUnit

object SpeedWidgetScheduler {
    //是否开启小组件更新
    @JvmField
    var enabled = false

    @JvmStatic
    fun scheduleUpdate(context: Context, delay: Long) {
        // While enabled is false, calls are dropped, not held for later.
        if (!enabled) return
        val request = OneTimeWorkRequest.Builder(SpeedWidgetUpdaterWork::class.java)
            .apply {
                // A delay of 0 or less starts the work without delay; 30 waits thirty seconds.
                if (delay > 0)
                    setInitialDelay(delay, TimeUnit.SECONDS)
            }.build()

        WorkManager.getInstance(context).enqueueUniqueWork(
            o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 111),
            ExistingWorkPolicy.REPLACE,
            request
        )
    }
}
