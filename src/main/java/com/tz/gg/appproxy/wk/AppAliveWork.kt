/*
 * Runs as a WorkManager job that reads a persisted count record, fires a screen-view event and
 * raises the count at most once per 01:00:01 boundary, then schedules itself for 01:00:01 on the
 * next day. startWork wraps a coroutine on the IO dispatcher in a ListenableFuture through
 * CallbackToFutureAdapter. The record's count and time, kept by CountStore under storageKey, are
 * the only state carried from one run to the next.
 */
package com.tz.gg.appproxy.wk

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.adkit.base.core.data.store.CountStore
import app.common.log.Logger.AdViewRegistry
import app.bootstrap.ListenerDispatcher
import app.task.scheduler.WorkScheduler
import com.google.common.util.concurrent.ListenableFuture
import strings.codec.StringDecoder as ByteStringDecoder
import strings.codec.StringDecoder
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * App 在后台保活
 */
class AppAliveWork(context: Context, parameters: WorkerParameters) :
    ListenableWorker(context, parameters) {

    companion object {
        /**
         * Also names the logger and labels the returned future.
         */
        val workName = decode(byteArrayOf(), 203)
        private val logger: AdViewRegistry.Logger get() = AdViewRegistry.getLogger(workName)
        /**
         * CountStore key of the count/time record read and written on every run.
         */
        private val storageKey = decode(byteArrayOf(), 183)

        /** Undoes the chained XOR on [bytes] in place and reads the result as UTF-8. */
        private fun decode(bytes: ByteArray, key: Int): String {
            return StringDecoder.decode(bytes, key)
        }
    }

    override fun startWork(): ListenableFuture<Result> {
        return CallbackToFutureAdapter.getFuture(object : CallbackToFutureAdapter.Resolver<Result> {
            override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Result>): Any {
                GlobalScope.launch(Dispatchers.IO) {
                    logger.info(StringDecoder.decode(byteArrayOf(), 247))
                    val lastData = CountStore.get(storageKey)
                    val now = Calendar.getInstance()
                    // A missing or zero record is counted at once with no time check, so the first
                    // increment never waits for a 01:00:01 boundary.
                    if (lastData == null || lastData.count == 0) {
                        logger.info(ByteStringDecoder.decode(byteArrayOf(), 122) + lastData?.count + ")")
                        ListenerDispatcher.instance.onScreenView(ByteStringDecoder.decode(byteArrayOf(), 20))
                        CountStore.put(storageKey, 1)
                    } else {
                        val lastTime = Calendar.getInstance().apply { timeInMillis = lastData.time }
                        // The count goes up once the day after the last record has reached 01:00:01
                        val nextTime = Calendar.getInstance().apply { timeInMillis = lastData.time }
                            .apply {
                                // The boundary follows the record's own day: a record written at
                                // 23:30 becomes eligible 1.5 hours later, while one written at
                                // 02:00 waits about 23 hours.
                                add(Calendar.DATE, 1)
                                set(Calendar.HOUR_OF_DAY, 1)
                                set(Calendar.MINUTE, 0)
                                set(Calendar.SECOND, 1)
                                set(Calendar.MILLISECOND, 0)
                            }
                        logger.debug(WorkScheduler.formatDateTime(lastTime) + StringDecoder.decode(byteArrayOf(), 11) + WorkScheduler.formatDateTime(nextTime) + StringDecoder.decode(byteArrayOf(), 144) + WorkScheduler.formatDateTime(now))
                        // Strictly after, so a run at exactly 01:00:01.000 does not count;
                        // otherwise nothing is written and the next run compares against the same
                        // record.
                        if (now.after(nextTime)) {
                            logger.info(StringDecoder.decode(byteArrayOf(), 251) + lastData.count + ByteStringDecoder.decode(byteArrayOf(), 117) + (lastData.count + 1) + ")")
                            ListenerDispatcher.instance.onScreenView(StringDecoder.decode(byteArrayOf(), 201))
                            CountStore.put(storageKey, lastData.count + 1)
                        } else {
                            logger.warn(StringDecoder.decode(byteArrayOf(), 68) + lastData.count + ")")
                        }
                    }
                    // Completes the future before the follow-up run is computed, so WorkManager
                    // sees this run as finished while the coroutine continues.
                    completer.set(Result.Success())
                    // Today's date at 01:00:01, moved one day ahead; a run at 22:00 gives a wait
                    // of about 3 hours.
                    val nextRun = Calendar.getInstance()
                        .apply {
                            set(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH), 1, 0, 1)
                            add(Calendar.DATE, 1)
                        }
                    val wait = nextRun.timeInMillis - System.currentTimeMillis()
                    // Splits the wait into hours, leftover minutes and leftover seconds; 10801000
                    // ms prints as 3:0:1.
                    logger.info(StringDecoder.decode(byteArrayOf(), 32) + WorkScheduler.formatDateTime(nextRun) + ByteStringDecoder.decode(byteArrayOf(), 187) + "${wait / 1000 / 60 / 60}:${wait / 1000 / 60 - wait / 1000 / 60 / 60 * 60}:${wait / 1000 - wait / 1000 / 60 * 60}" + ")")
                    // Passed in whole seconds, truncated toward zero.
                    WorkScheduler.scheduleAppAlive(wait / 1000)
                }
                // The returned object is used only as a debugging label for the future.
                return workName
            }
        })
    }
}
