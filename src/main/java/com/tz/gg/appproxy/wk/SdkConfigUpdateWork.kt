/*
 * Runs as a WorkManager worker that, if the proxy is initialized, refreshes app info and then
 * polls the proxy's config state from a background coroutine until it reports success or failure,
 * or the poll budget runs out. The coroutine completes the returned future and then reschedules
 * the next run through WorkScheduler, with an interval chosen by the polled outcome.
 */
package com.tz.gg.appproxy.wk

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import app.bootstrap.AppProxy
import strings.codec.StringDecoder as StringCodec
import app.common.log.Logger.AdViewRegistry as LoggerFactory
import app.task.scheduler.WorkScheduler
import strings.codec.StringDecoder as TextCodec
import ads.splash.loader.ScreenController
import com.google.common.util.concurrent.ListenableFuture
import com.tz.gg.appproxy.AppCfgState
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class SdkConfigUpdateWork(context: Context, parameters: WorkerParameters) :
    ListenableWorker(context, parameters) {

    override fun startWork(): ListenableFuture<Result> {
        return CallbackToFutureAdapter.getFuture { completer ->
            if (AppProxy.initialized) {
                AppProxy.instance.logger().i(unmask(byteArrayOf(), 20, 137))
                AppProxy.appInfo.refresh()
            }
            // The coroutine outlives this lambda, so the future completes only when one of the set
            // calls below runs.
            GlobalScope.launch {
                delay(10000L)

                var loopCount = 10
                // 1 失败，0 成功，-1 尚未完成
                var state = -1
                // A ten-second wait plus up to ten one-second checks, so about 20 seconds pass
                // before giving up with state -1.
                while (loopCount > 0) {
                    delay(1000L)
                    // A break here always leaves state at -1, because any earlier non-pending
                    // state would already have ended the loop.
                    if (!isActive || isStopped) break
                    val appCfgState: AppCfgState = AppProxy.instance.appCfgState()
                    // Failure is tested first, so a state flagged as both failure and success maps
                    // to 1.
                    state = if (appCfgState.isFailure) 1 else if (appCfgState.isSuccess) 0 else -1
                    if (state != -1) break
                    loopCount--
                }
                // A logged count of 0 means every attempt ran without a result.
                log.d(StringCodec.decode(byteArrayOf(), 27) + loopCount)
                if (state == 0) {
                    completer.set(Result.success())
                    log.i(unmask(byteArrayOf(), 21, 99))
                    WorkScheduler.scheduleSdkConfigUpdate(1 * 3600L)
                } else {
                    completer.set(Result.success())
                    log.e(unmask(byteArrayOf(), 21, 50) + TextCodec.decode(byteArrayOf(), 62) + state + ')')
                    // 为空时需要高频率重新拉取
                    val repeatInterval =
                        if (ScreenController.getInstance().current() != null) 30 * 60L
                        else 15L
                    // For example, with a current ScreenController value the interval is 30 * 60 =
                    // 1800; without one it is 15.
                    WorkScheduler.scheduleSdkConfigUpdate(repeatInterval)
                }
            }
        }
    }

    /**
     * Stopping is detected through isStopped inside the polling loop.
     */
    override fun onStopped() {
    }

    companion object {
        val baseName: String = run {
            val bytes = byteArrayOf()
            unmask(bytes, bytes.size - 1, 161)
        }
        val logTag: String = StringCodec.decode(byteArrayOf(), 171) + baseName

        /**
         * Each access creates a logger tagged with logTag.
         */
        private val log
            get() = LoggerFactory.create(logTag)

        // 从后往前逐字节与前一字节异或，首字节与 key 异或
        private fun unmask(bytes: ByteArray, last: Int, key: Int): String {
            return StringCodec.decode(bytes, key)
        }
    }
}
