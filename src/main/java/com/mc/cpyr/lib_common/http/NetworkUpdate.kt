package com.mc.cpyr.lib_common.http

import android.content.Context
import android.net.ConnectivityManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.network.work.NetworkUpdateScheduler

/**
 * Refreshes the network switch that the reward dialogs read ([NetworkUpdateScheduler.isUpdateEnabled]):
 * it is on while the device has a connected network.
 */
class NetworkUpdate(context: Context, params: WorkerParameters) : Worker(context, params) {
    override fun doWork(): Result {
        val manager = applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        @Suppress("DEPRECATION")
        NetworkUpdateScheduler.isUpdateEnabled = manager?.activeNetworkInfo?.isConnected == true
        return Result.success()
    }
}
