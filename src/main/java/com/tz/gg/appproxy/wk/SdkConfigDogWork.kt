package com.tz.gg.appproxy.wk

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.bootstrap.AppProxy
import app.task.scheduler.WorkScheduler

/**
 * Watches the SDK config load: when the app is set up and its config has not loaded, the config update runs again now.
 */
class SdkConfigDogWork(context: Context, parameters: WorkerParameters) : Worker(context, parameters) {

    companion object {
        const val logTag = "SdkConfigDogWork"
    }

    override fun doWork(): Result {
        if (AppProxy.initialized && !AppProxy.cfgState().isSuccess) {
            WorkScheduler.scheduleSdkConfigUpdate(0L)
        }
        return Result.success()
    }
}
