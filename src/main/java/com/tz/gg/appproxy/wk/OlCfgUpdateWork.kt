/*
 * Runs as a WorkManager ListenableWorker that decides on a coroutine on the IO dispatcher whether
 * the session needs refreshing. It compares the time since SessionStore's last launch time against
 * one of two thresholds, chosen by the stored login state and by whether SessionManager holds a
 * session. When a refresh is due it calls SessionManager.update(false). It then completes the
 * future with success and asks WorkScheduler for the next run.
 */
package com.tz.gg.appproxy.wk

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import strings.codec.StringDecoder
import app.bootstrap.AppProxy
import app.auth.session.refresh.SessionManager
import com.app.proxy.core.session.SessionStore
import app.task.scheduler.WorkScheduler
import com.google.common.util.concurrent.ListenableFuture
import app.common.log.Logger.AdViewRegistry as Logs
import strings.codec.StringDecoder as ByteStringDecoder
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * 定期检查会话状态，必要时刷新会话，并安排下一次执行。
 */
class OlCfgUpdateWork(context: Context, params: WorkerParameters) :
    ListenableWorker(context, params) {
    companion object {
        val workName = byteArrayOf().decodeXor(2)

        private val uniqueWorkName = ByteStringDecoder.decode(byteArrayOf(), 77) + workName

        /**
         * The custom getter has no backing field, so Logs.tag(uniqueWorkName) is called again on
         * every log statement.
         */
        private val logger: Logs.Logger
            get() = Logs.tag(uniqueWorkName)

        /**
         * 60 minutes is 3,600,000 ms; this threshold applies only when a session already exists.
         */
        private val minIntervalMillis = TimeUnit.MINUTES.toMillis(60L)

        /**
         * 4 hours is 14,400,000 ms; this threshold applies only to the matching login state.
         */
        private val maxAgeMillis = TimeUnit.HOURS.toMillis(4L)
    }

    override fun startWork(): ListenableFuture<Result> {
        return CallbackToFutureAdapter.getFuture { completer ->
            GlobalScope.launch(Dispatchers.IO) {
                //是否进行更新
                var shouldUpdate = false

                logger.i(byteArrayOf().decodeXor(15))

                // If AppProxy is not initialized, shouldUpdate stays false, so the run only
                // succeeds and reschedules. Because the interval uses abs, a last launch time 5
                // hours ahead of the clock counts as 18,000,000 ms elapsed.
                if (AppProxy.isInitialized) {
                    // 获取最后启动时间
                    val lastLaunchTime = SessionStore.getLastLaunchTime()

                    // 计算当前时间和最后启动时间之间的时间差
                    val intervalWithCache = abs(System.currentTimeMillis() - lastLaunchTime)

                    val loginState = SessionStore.getLoginState()
                    // In this state only the 4-hour limit counts. For example, 3 hours (10,800,000
                    // ms) is below 14,400,000, so the run logs a warning and skips the refresh.
                    if (loginState == StringDecoder.decode(byteArrayOf(), 172)) {
                        // 间隔达到 maxAgeMillis，刷新状态
                        if (intervalWithCache >= maxAgeMillis) {
                            shouldUpdate = true
                        } else {
                            // 间隔未达到 maxAgeMillis，跳过刷新
                            val key1 = ByteStringDecoder.decode(byteArrayOf(), 114)
                            val key2 = StringDecoder.decode(byteArrayOf(), 209)
                            logger.w(key1 + intervalWithCache + key2 + maxAgeMillis + ")")
                        }
                    } else {
                        // With no session, the refresh happens regardless of the interval. With a
                        // session, 90 minutes (5,400,000 ms) reaches the 3,600,000 threshold and
                        // triggers it.
                        if (SessionManager.getSession() == null) {
                            // 没有会话，刷新状态
                            shouldUpdate = true
                        } else {
                            // 有会话，但间隔达到 minIntervalMillis 就刷新状态
                            if (intervalWithCache >= minIntervalMillis) {
                                shouldUpdate = true
                            } else {
                                val key1 = ByteStringDecoder.decode(byteArrayOf(), 192)
                                val key2 = byteArrayOf().decodeXor(175)
                                val key3 = ByteStringDecoder.decode(byteArrayOf(), 191)
                                val key4 = ByteStringDecoder.decode(byteArrayOf(), 94)

                                logger.w(
                                    key1 + key2 + key3 + intervalWithCache + key4 + minIntervalMillis + ")"
                                )
                            }
                        }
                    }
                }

                if (shouldUpdate) {
                    val key = byteArrayOf().decodeXor(224)
                    logger.w(key)
                    SessionManager.update(false)
                }

                // Success is reported whether or not a refresh ran.
                completer.set(Result.success())
                // Scheduling follows the result on every path, including when AppProxy is not
                // initialized.
                WorkScheduler.schedule(7200L)
            }
            // CallbackToFutureAdapter uses this returned value only as the future's debug tag.
            workName
        }
    }
}

/**
 * 从末尾起每个字节与前一个字节异或，首字节再与 [key] 异或，按 UTF-8 解码。
 */
private fun ByteArray.decodeXor(key: Int): String {
    return StringDecoder.decode(this, key)
}
