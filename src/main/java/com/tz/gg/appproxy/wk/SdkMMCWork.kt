/*
 * Runs a WorkManager task that logs a message, calls the app scheduler when AppProxy is
 * initialized, reports success, then schedules its own next run after 1800 plus a small offset.
 * startWork passes the work to one shared resolver object, which launches a coroutine on the
 * shared scope and completes the future from inside that coroutine.
 */
package com.tz.gg.appproxy.wk

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import app.bootstrap.AppProxy
import app.task.scheduler.WorkScheduler
import app.common.log.Logger
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.launch
import kotlin.math.roundToLong
import androidx.concurrent.futures.CallbackToFutureAdapter
import shared.concurrent.CoroutineDispatchers

class SdkMMCWork(context: Context, parameters: WorkerParameters) : ListenableWorker(context, parameters) {

    companion object {
        init {
            // The decoded values are not kept.
            oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 212)
            o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 41)
        }
    }

    override fun startWork(): ListenableFuture<Result> {
        // The returned future stays pending until the resolver's coroutine calls set on the
        // completer.
        return CallbackToFutureAdapter.getFuture(ResultFutureResolver)
    }

    private object ResultFutureResolver : CallbackToFutureAdapter.Resolver<Result> {

        override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Result>): Any = CoroutineDispatchers.scope.launch {
            val logger = Logger.create(oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 152))
            logger.log(oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 8))
            // When AppProxy is not initialized, scheduling is skipped, but the worker still
            // reports success and schedules itself again.
            if (AppProxy.initialized) {
                AppProxy.schedulerLazy.schedule()
            }
            // Success is set before rescheduling, so the worker is already finished if the next
            // scheduling call throws.
            completer.set(Result.Success())
            // Schedules again with a small random offset.
            val moreMinutes = (Math.random() * 14).roundToLong()
            WorkScheduler.scheduleSdkMmc(1800 + moreMinutes)
        }
    }

}
