package app.core.work.refresh.task.alarm

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.mc.cpyr.mrhtq.work.DirectUpdateNotificationWork
import java.util.concurrent.TimeUnit

/**
 * Schedules the next refresh of the weather notification: [schedule] enqueues the notification update work
 * (DirectUpdateNotificationWork) to run once after the given seconds, replacing a refresh that is still waiting;
 * [start] runs one update beside it.
 */
object ScheduleHelper {
    private const val WORK_NAME = "upt:notification"

    /**
     * Runs the notification update once after the given seconds (0: now), beside any refresh that [schedule] has
     * waiting, which it does not replace.
     */
    @JvmStatic
    fun start(context: Context, delaySeconds: Long) {
        val builder = OneTimeWorkRequest.Builder(DirectUpdateNotificationWork::class.java)
        if (delaySeconds > 0L) builder.setInitialDelay(delaySeconds, TimeUnit.SECONDS)
        WorkManager.getInstance(context.applicationContext).enqueue(builder.build())
    }

    @JvmStatic
    fun schedule(context: Context, delaySeconds: Long) {
        val builder = OneTimeWorkRequest.Builder(DirectUpdateNotificationWork::class.java).addTag(WORK_NAME)
        if (delaySeconds > 0L) builder.setInitialDelay(delaySeconds, TimeUnit.SECONDS)
        WorkManager.getInstance(context.applicationContext)
            .enqueueUniqueWork(WORK_NAME, ExistingWorkPolicy.REPLACE, builder.build())
    }
}
