/*
 * Refreshes network time in a WorkManager job, starts an online-time action in a coroutine, logs
 * the tracked online time, then re-enqueues itself so it repeats about every ten seconds. The
 * schedule method starts the chain, and each doWork run enqueues the next request under the same
 * unique name. If an exception is thrown, the worker logs it and reschedules through schedule, so
 * the chain continues after failures.
 */
package com.tz.gg.appproxy.online

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.di.AppComponentHolder
import app.common.log.Logger
import strings.codec.StringDecoder
import app.ntptime.NetworkTime
import app.time.network.sync.online.OnlineTimeTracker
import app.ntptime.OnlineTimeWorkAction
import strings.codec.StringDecoder as StringCipher
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class OnlineTimeWork(context: Context, params: WorkerParameters) : Worker(
    context, params
) {

    companion object {
        @JvmField
        val uniqueWorkName =
            StringDecoder.decode(byteArrayOf(), 69)

        /**
         * REPLACE cancels any pending request with the same unique name, so calling this twice
         * leaves only one pending run, delayed by the latest delaySeconds.
         */
        fun schedule(context: Context, delaySeconds: Long) {
            val listenableWorker: OneTimeWorkRequest =
                OneTimeWorkRequest.Builder(OnlineTimeWork::class.java)
                    .setInitialDelay(delaySeconds, TimeUnit.SECONDS)
                    .build()
            WorkManager.getInstance(context).enqueueUniqueWork(
                uniqueWorkName, ExistingWorkPolicy.REPLACE, listenableWorker
            )
        }
    }

    override fun doWork(): Result {
        try {
            NetworkTime.updateTime()
            // The action is launched without being awaited, so doWork can return before it
            // finishes.
            GlobalScope.launch { OnlineTimeWorkAction();}
            Logger.AdViewRegistry.info(uniqueWorkName,
                StringDecoder.decode(
                    byteArrayOf(),
                    95
                ) + OnlineTimeTracker.getOnlineTime()
            )
            // Schedule the next run of this work in 10 seconds
            val request: OneTimeWorkRequest =
                OneTimeWorkRequest.Builder(OnlineTimeWork::class.java)
                    .setInitialDelay(10, TimeUnit.SECONDS)
                    .build()
            WorkManager.getInstance(AppComponentHolder.baseAppComponent.application())
                .enqueueUniqueWork(uniqueWorkName, ExistingWorkPolicy.REPLACE, request)
        } catch (e: Exception) {
            Logger.AdViewRegistry.error(
                uniqueWorkName, StringCipher.decrypt(
                    byteArrayOf(),
                    174
                ) + e.printStackTrace()
            )
            // The failure path keeps the loop going with the same 10-second delay as the success
            // path.
            schedule(applicationContext, 10)
        }
        // Success is returned on both paths, so WorkManager's own retry and backoff never apply
        // and repetition comes only from the re-enqueue.
        return Result.success()
    }
}
