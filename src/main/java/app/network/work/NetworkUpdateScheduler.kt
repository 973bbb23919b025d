/*
 * Schedules one run of the NetworkUpdate worker through WorkManager, optionally after a delay,
 * under a single unique work name so that each new request takes the place of any pending one.
 */
package app.network.work

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.impl.WorkManagerImpl
import com.mc.cpyr.lib_common.http.NetworkUpdate
import app.di.AppComponentHolder as DownloadServiceHolder
import java.util.concurrent.TimeUnit
import oOOO0O0.OooO0oO.oO0oOo00

object NetworkUpdateScheduler {

    // 控制开关
    @JvmField
    @Volatile
    var isUpdateEnabled: Boolean = true

    @JvmStatic
    fun scheduleNetworkUpdate(delaySeconds: Long) {
        val builder = OneTimeWorkRequest.Builder(NetworkUpdate::class.java)
        // A zero or negative delay leaves the request to run as soon as WorkManager allows.
        if (delaySeconds > 0L) {
            builder.setInitialDelay(delaySeconds, TimeUnit.SECONDS)
        }
        builder.addTag(oO0oOo00.o00O0oO(byteArrayOf(), 36))
        val workRequest = builder.build()
        // REPLACE cancels unfinished work under the same unique name, so repeated calls keep only
        // the latest request.
        WorkManagerImpl.getInstance(getContext())
            .enqueueUniqueWork(oO0oOo00.o00O0oO(byteArrayOf(), 55), ExistingWorkPolicy.REPLACE, workRequest)
    }

    // 使用 DownloadServiceHolder 获取全局 Context
    private fun getContext(): Context {
        return DownloadServiceHolder.baseAppComponent.context()
    }
}
