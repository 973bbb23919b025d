/*
 * Keeps home-screen weather widgets and a notification refreshed as a self-rescheduling
 * WorkManager job. startWork hands the future's completer to a background coroutine, which
 * refreshes the notification except on Android 8.0 and 8.1, then calls update. update asks
 * AppWidgetManager to refresh every instance of two widget providers. It completes the future with
 * Success unless both passes fail, and on Success it enqueues the next run as unique work.
 */
package com.mc.cpyr.mrhtq.work

import android.app.Application
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.os.Build
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.BackoffPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import app.di.AppComponentHolder
import app.common.log.Logger
import com.feature.home.widget.provider.AltWidgetProvider
import app.sync.service.WeatherNotification
import app.sync.service.WeatherWidgetProvider
import com.google.common.util.concurrent.ListenableFuture
import strings.codec.StringDecoder
import app.task.scheduler.WorkScheduler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import strings.codec.StringDecoder as ByteStringDecoder
import java.util.concurrent.TimeUnit

class WidgetUpdaterWork(context: Context, workerParams: WorkerParameters)
    : ListenableWorker(context, workerParams)
{
    companion object {
        init {
            // Runs the decoder once when the class is loaded.
            StringDecoder.decode(byteArrayOf(), 201)
        }
    }

    /**
     * The future stays pending after this returns, until update sets a result through the
     * completer.
     */
    override fun startWork(): ListenableFuture<Result> {
        Logger.tag(StringDecoder.decode(byteArrayOf(), 184))
                .log(ByteStringDecoder.decode(byteArrayOf(), 8))
        return CallbackToFutureAdapter.getFuture<Result> {

            // Captured outside the coroutine so the background code only holds the application
            // context.
            val context = applicationContext

            // GlobalScope is not tied to the worker, so this coroutine keeps running after
            // startWork returns.
            GlobalScope.launch(Dispatchers.Default) {

                // The notification is not updated on Android 8.0 and 8.1.
                if ((Build.VERSION.SDK_INT != Build.VERSION_CODES.O)
                        && (Build.VERSION.SDK_INT != Build.VERSION_CODES.O_MR1))
                {
                    val notification = WeatherNotification()
                    notification.updateNotification(null)
                }

                // update settles the future; its Boolean return value is discarded here.
                update(context, it)
            }

            // CallbackToFutureAdapter uses the block's last value only as a debug label for the
            // future.
            ByteStringDecoder.decode(byteArrayOf(), 157)
        }
    }

    private fun update(context: Context, completer: CallbackToFutureAdapter.Completer<Result>): Boolean {
        // Refresh every alt widget placed on the home screen.
        val altAppWidgetManager = AppWidgetManager.getInstance(context)
        // If getAppWidgetIds throws, the pass acts as if no widgets exist.
        var altWidgetIds: IntArray
        try {
            altWidgetIds = altAppWidgetManager.getAppWidgetIds(
                    ComponentName(context, AltWidgetProvider::class.java))
        } catch (e: Exception) {
            altWidgetIds = IntArray(0)
        }
        // 0 means no widgets were found, -1 means the update loop threw, and a positive value is
        // how many widgets were refreshed.
        var numAltIds = 0
        if (altWidgetIds.isEmpty()) {
            Logger.tag(StringDecoder.decode(byteArrayOf(), 15))
                    .log(StringDecoder.decode(byteArrayOf(), 222))
        } else {
            val widgetProvider = WeatherNotification()
            // Set before the loop so that an exception leaves it at -1; for example, with 3 ids
            // and a throw on the second, it stays -1 instead of 3.
            numAltIds = -1
            try {
                for (widgetId in altWidgetIds) {
                    altAppWidgetManager.updateAppWidget(widgetId, null)
                }
                Logger.tag(StringDecoder.decode(byteArrayOf(), 135))
                        .log(StringDecoder.decode(byteArrayOf(), 248) + altWidgetIds.size
                                + StringDecoder.decode(byteArrayOf(), 146))
                numAltIds = altWidgetIds.size
            } catch (e: Exception) {

            }
        }

        // Refresh every widget placed on the home screen.
        val appWidgetManager = AppWidgetManager.getInstance(context)
        var widgetIds: IntArray
        try {
            widgetIds = appWidgetManager.getAppWidgetIds(
                    ComponentName(context, WeatherWidgetProvider::class.java))
        } catch (e: Exception) {
            widgetIds = IntArray(0)
        }
        // Same meaning as numAltIds, but for the WeatherWidgetProvider pass.
        var numIds = 0
        if (widgetIds.isEmpty()) {
            Logger.tag(ByteStringDecoder.decode(byteArrayOf(), 5))
                    .log(StringDecoder.decode(byteArrayOf(), 224))
        } else {
            val widgetProvider = WeatherNotification()
            numIds = -1
            try {
                for (widgetId in widgetIds) {
                    appWidgetManager.updateAppWidget(widgetId, null)
                }
                Logger.tag(StringDecoder.decode(byteArrayOf(), 94))
                        .log(ByteStringDecoder.decode(byteArrayOf(), 2) + widgetIds.size
                                + ByteStringDecoder.decode(byteArrayOf(), 193))
                numIds = widgetIds.size
            } catch (e: Exception) {

            }
        }

        // Failure only when both passes threw. For example, alt 0 with main -1 still succeeds, and
        // only -1 with -1 fails.
        if ((numAltIds >= 0) || (numIds >= 0)) {
            // The result is set before the next run is scheduled, so a throw during scheduling
            // cannot leave the future pending.
            completer.set(Result.Success())

            //
            //  enqueue next invoke
            //

            val intervals = 60

            // The base interval is 60 seconds, adjusted by WorkScheduler; the initial delay is
            // applied only when the adjusted value is positive.
            val delay = WorkScheduler.adjustSecond(intervals)

            val baseAppComponent = AppComponentHolder.baseAppComponent
            val application: Application = baseAppComponent.application()

            val tag = "upt:widget"

            val pbr: OneTimeWorkRequest.Builder = OneTimeWorkRequest.Builder(WidgetUpdaterWork::class.java)
            if (delay > 0) pbr.setInitialDelay(delay.toLong(), TimeUnit.SECONDS)
            // Linear backoff starting at 10 seconds; it takes effect only if a run is retried.
            pbr.setBackoffCriteria(BackoffPolicy.LINEAR, 10000L, TimeUnit.MILLISECONDS)
            pbr.addTag(tag)

            val wr: OneTimeWorkRequest = pbr.build()
            // REPLACE under the fixed name drops any still-pending request with that name, so at
            // most one queued next run exists.
            WorkManager.getInstance(application).enqueueUniqueWork(tag, ExistingWorkPolicy.REPLACE, wr)

            Logger.tag(tag).log("enqueued widget update [$delay")
        } else {
            // No next run is enqueued on this branch, so the self-rescheduling chain stops here.
            completer.set(Result.Failure())
        }
        return false
    }
}
