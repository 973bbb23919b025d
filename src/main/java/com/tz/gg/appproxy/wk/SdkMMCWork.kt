package com.tz.gg.appproxy.wk

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import app.bootstrap.AppProxy
import app.task.scheduler.WorkScheduler
import app.util.log.core.print.api.Logger
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.launch
import kotlin.math.roundToLong
import oOOO0O0.oOoo0oO.oO0oOo00.o00OOO
import oOOO0O0.oOoo0oO.oO0oOo00.ooO0oo
import oOo0oooo.oO0oOo00.oO0oOo00.ooo0OoO.oO0oOo00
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
        return oO0oOo00.ooOOo000(ResultFutureResolver)
    }

    private object ResultFutureResolver : ooO0oo<Result> {

        override fun oO0oOo00(completer: o00OOO<Result>): Any = CoroutineDispatchers.scope.launch {
            val logger = Logger.create(oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 152))
            logger.log(oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 8))
            if (AppProxy.initialized) {
                AppProxy.schedulerLazy.schedule()
            }
            completer.oO0oOo00(Result.Success())
            // Schedules again with a small random offset.
            val moreMinutes = (Math.random() * 14).roundToLong()
            WorkScheduler.scheduleSdkMmc(1800 + moreMinutes)
        }
    }

}
