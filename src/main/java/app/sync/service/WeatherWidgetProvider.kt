/*
 * Widget provider that enqueues a delayed one-time WidgetUpdaterWork request when widgets become
 * enabled, and on each update sends null views to every widget id. Deletion and disabling only
 * defer to the base class.
 */
package app.sync.service

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.mc.cpyr.mrhtq.work.WidgetUpdaterWork
import java.util.concurrent.TimeUnit
import app.common.log.Logger
import app.core.work.refresh.task.widget.WorkerScheduler

class WeatherWidgetProvider : AppWidgetProvider() {
    val scheduler = WorkerScheduler()

    override fun onDeleted(context: Context?, appWidgetIds: IntArray?) {
        super.onDeleted(context, appWidgetIds)

    }

    override fun onDisabled(context: Context?) {
        super.onDisabled(context)

    }

    override fun onEnabled(context: Context?) {
        super.onEnabled(context)

        if (context != null) {
            val delaySeconds = 60L
            val builder = OneTimeWorkRequest.Builder(WidgetUpdaterWork::class.java)
            // The initial delay is set only for a positive value, and with delaySeconds fixed at
            // 60 that branch is always taken. Retries back off linearly from 10000 ms.
            val request = (if (delaySeconds > 0L) builder.setInitialDelay(delaySeconds, TimeUnit.SECONDS) else builder)
                .setBackoffCriteria(BackoffPolicy.LINEAR, 10000L, TimeUnit.MILLISECONDS)
                .addTag("upt:widget")
                .build()

            WorkManager.getInstance(context)
                .enqueueUniqueWork("upt:widget", ExistingWorkPolicy.REPLACE, request)

            Logger.tag("upt:widget").info("enqueued widget update [$delaySeconds")
        }
    }

    override fun onUpdate(context: Context, m: AppWidgetManager, ids: IntArray) {
        super.onUpdate(context, m, ids)

        ids.forEach {
            // No widget content is built here.
            m.updateAppWidget(it, null)
        }
    }
}
