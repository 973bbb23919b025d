/*
 * Runs as a WorkManager job that refreshes the weather notification. startWork logs a tag and
 * message decoded at runtime, then hands NotifyRunner to CallbackToFutureAdapter, whose future
 * WorkManager waits on. The runner starts the update on a detached coroutine and completes the
 * future with success without waiting for it, so the job's result does not depend on how the
 * update ends.
 */
package com.mc.cpyr.mrhtq.work

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import strings.codec.StringDecoder
import app.sync.service.WeatherNotification
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import timber.log.Timber

class DirectUpdateNotificationWork(context: Context, parameters: WorkerParameters) :
    ListenableWorker(context, parameters) {
    /**
     * WorkManager calls this on the main thread; the returned future, not this method returning,
     * marks the job as finished.
     */
    override fun startWork(): ListenableFuture<Result?> {
        Timber.tag(StringDecoder.decode(byteArrayOf(58, 74, 90, 86, 81, 114, 68, 88), 116))
            .i(
                StringDecoder.decode(byteArrayOf(74,
                    90,
                    64,
                    70,
                    90,
                    25,
                    84,
                    75,
                    17,
                    29,
                    88,
                    12,
                    31,
                    26,
                    97,
                    89,
                    95,
                    97,
                    86,
                    61,
                    88,
                    43,
                    95,
                    18,
                    23), 174)
            )
        // getFuture calls NotifyRunner.attachCompleter at once, so the future is already resolved
        // when it is returned.
        return CallbackToFutureAdapter.getFuture(NotifyRunner)
    }

    // Starts the notification update in the background and reports success right away.
    internal object NotifyRunner : CallbackToFutureAdapter.Resolver<Result?> {
        override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Result?>): Any {
            // GlobalScope ties the coroutine to no worker lifecycle, so stopping the work does not
            // cancel the update.
            GlobalScope.launch {
                WeatherNotification().updateNotification(null)
            }
            // set returns a Boolean, which getFuture keeps only as a debug label for the future.
            return completer.set(Result.Success())
        }
    }
}
