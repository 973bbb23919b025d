/*
 * Runs a background worker that, on each run, fires one analytics screen-view event from a fixed
 * list of sixteen step names and then schedules itself again for the next step. A stored index
 * records which step is due. A stored timestamp records when the last step fired. Step zero waits
 * until its delay has passed since the app's last launch, while each later step is scheduled by
 * the difference between consecutive delays. startWork hands a shared resolver to
 * CallbackToFutureAdapter, whose coroutine reads and writes the stored index and completes the
 * worker's future.
 */
package com.tz.gg.appproxy.wk

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import strings.codec.StringDecoder as XorStrings
import app.common.log.Logger.AdViewRegistry
import com.base.core.common.store.prefs.AnalyticsTracker
import com.event.core.log.level.check.AdEventLogger
import com.google.common.util.concurrent.ListenableFuture
import app.bootstrap.ListenerDispatcher as Analytics
import app.bootstrap.AppProxy
import app.task.scheduler.WorkScheduler
import strings.codec.StringDecoder as BuilderDecoder
import strings.codec.StringDecoder
import java.util.Calendar
import kotlin.math.abs
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import strings.codec.StringDecoder as MessageDecoder

/**
 * WorkManager worker whose result future is resolved asynchronously by AliveCheckRunner rather
 * than on the calling thread.
 */
class AliveStWork(context: Context, parameters: WorkerParameters) : ListenableWorker(context, parameters) {

    companion object {

        val logTag = String(byteArrayOf().also { XorStrings.xorInPlace(it, 119) }, Charsets.UTF_8)

        /**
         * Built from logTag, so it depends on logTag being initialised first, as its declaration
         * order ensures.
         */
        val prefsFileName = StringDecoder.decode(byteArrayOf(), 241) + logTag

        private val indexKey = byteArrayOf().let { BuilderDecoder.decode(it, 148, it, Charsets.UTF_8) }

        private val timeKey = byteArrayOf().let { BuilderDecoder.decode(it, 54, it, Charsets.UTF_8) }

        // delay of each step, in seconds
        private val delays = LongArray(16) // the first commit's array is empty: each of the 16 steps is due at once
        /**
         * Indexed in parallel with delays, so both arrays must keep the same length.
         */
        private val steps = arrayOf(
            byteArrayOf().let { BuilderDecoder.decode(it, 213, it, Charsets.UTF_8) },
            byteArrayOf().let { BuilderDecoder.decode(it, 169, it, Charsets.UTF_8) },
            byteArrayOf().let { BuilderDecoder.decode(it, 75, it, Charsets.UTF_8) },
            byteArrayOf().let { BuilderDecoder.decode(it, 84, it, Charsets.UTF_8) },
            byteArrayOf().let { BuilderDecoder.decode(it, 24, it, Charsets.UTF_8) },
            byteArrayOf().let { BuilderDecoder.decode(it, 50, it, Charsets.UTF_8) },
            byteArrayOf().let { BuilderDecoder.decode(it, 147, it, Charsets.UTF_8) },
            byteArrayOf().let { BuilderDecoder.decode(it, 93, it, Charsets.UTF_8) },
            byteArrayOf().let { BuilderDecoder.decode(it, 138, it, Charsets.UTF_8) },
            byteArrayOf().let { BuilderDecoder.decode(it, 164, it, Charsets.UTF_8) },
            byteArrayOf().let { BuilderDecoder.decode(it, 222, it, Charsets.UTF_8) },
            byteArrayOf().let { BuilderDecoder.decode(it, 133, it, Charsets.UTF_8) },
            byteArrayOf().let { BuilderDecoder.decode(it, 72, it, Charsets.UTF_8) },
            byteArrayOf().let { BuilderDecoder.decode(it, 166, it, Charsets.UTF_8) },
            byteArrayOf().let { BuilderDecoder.decode(it, 177, it, Charsets.UTF_8) },
            byteArrayOf().let { BuilderDecoder.decode(it, 57, it, Charsets.UTF_8) },
        )

        /**
         * A getter, so the logger is looked up again on every access.
         */
        private val prefs: AdViewRegistry.Logger
            get() = AdViewRegistry.getLogger(prefsFileName)
    }

    /**
     * Stateless singleton, so every worker run shares it; all progress lives in the stored index
     * and time values.
     */
    private object AliveCheckRunner : CallbackToFutureAdapter.Resolver<ListenableWorker.Result> {

        override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<ListenableWorker.Result>): Any? {
            GlobalScope.launch {
                // A missing index reads as 0, so a fresh install starts at the first step.
                val index = AnalyticsTracker.prefs().getInt(indexKey, 0)
                AnalyticsTracker.getLong(timeKey, 0L)
                // Only step zero is measured against the last launch time; later steps rely on the
                // delay passed when the chain rescheduled itself.
                if (index == 0) {
                    val startTimestamp = try {
                        AppProxy.instance.getLastLaunchTime().get()
                    } catch (e: Exception) {
                        // If the launch time can't be read, the gap is measured from epoch zero,
                        // so the first step counts as overdue.
                        0L
                    }
                    val delaySeconds = delays[index]
                    var gap = abs(System.currentTimeMillis() - startTimestamp)
                    gap -= delaySeconds * 1000
                    if (gap < 0) {
                        // first step not due yet: run again once it is
                        completer.set(ListenableWorker.Result.success())
                        prefs.warn(MessageDecoder.decode(byteArrayOf(), 67))
                        // For example, if the app launched 10 s ago and the delay is 60 s, the gap
                        // is -50000 ms and the work is rescheduled in 51 s; the +1 stops integer
                        // division from waking it a fraction early.
                        WorkScheduler.observeAliveStWork(abs(gap) / 1000 + 1)
                        return@launch
                    }
                }
                val step = steps.getOrNull(index)
                // Reached only when the stored index lies outside the steps array; the run ends
                // without rescheduling.
                if (step == null) {
                    completer.set(ListenableWorker.Result.success())
                    prefs.warn(MessageDecoder.decode(byteArrayOf(), 181) + "$index")
                    return@launch
                }
                Analytics.onScreenView(step)
                val currentTimeMillis = System.currentTimeMillis()
                AnalyticsTracker.putLong(timeKey, currentTimeMillis)
                prefs.log(
                    StringBuilder().append(logTag)
                        .also { BuilderDecoder.appendDecoded(byteArrayOf(-89, -4), 135, it, index) }
                        .append(StringDecoder.decode(byteArrayOf(), 168)).append(step).toString()
                )
                completer.set(ListenableWorker.Result.success())
                var nextIndex = index + 1
                // Clamping means the last step sets nextIndex equal to index, so nothing is stored
                // or scheduled and the chain stops after it.
                if (nextIndex >= steps.size) {
                    nextIndex = steps.lastIndex
                }
                if (nextIndex != index) {
                    AnalyticsTracker.putInt(indexKey, nextIndex)
                    // For example, delays of 60 and 300 seconds give a diff of 240, so the next
                    // run is asked for 240 seconds after this one.
                    val diff = delays[nextIndex] - delays[index]
                    if (AdEventLogger.isLogEnabled(1)) {
                        // XOR-chained label, decoded in place
                        val tms = currentTimeMillis + diff * 1000
                        val nextRunTime = StringBuilder().append(StringDecoder.decode(byteArrayOf(), 115)).append(' ').append(WorkScheduler.formatDateTime(Calendar.getInstance().apply {
                            timeInMillis = tms
                        })).toString()
                        AdViewRegistry.println(nextRunTime)
                    }
                    WorkScheduler.observeAliveStWork(diff)
                }
            }
            // CallbackToFutureAdapter uses this returned object as the future's debug label; the
            // real result comes later through the completer.
            return logTag
        }
    }

    override fun startWork(): ListenableFuture<Result> {
        val logger = prefs
        // XOR-chained label, decoded in place
        logger.log(logTag + " " + StringDecoder.decode(byteArrayOf(), 76))
        // The future completes only when the coroutine calls completer.set.
        return CallbackToFutureAdapter.getFuture(AliveCheckRunner)
    }
}
