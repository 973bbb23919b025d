/*
 * Puts each background work type into WorkManager as unique one-time work, with a delay in
 * seconds. Every schedule method checks disabled, builds its request through buildRequest,
 * enqueues it with REPLACE under a fixed name and then logs the delay. observeAliveStWork works
 * differently: it queries AliveStWork by tag and lets AliveStChecker decide on a listener thread
 * whether to re-enqueue. That re-enqueue also goes through buildRequest, but it then clears the
 * network constraint.
 */
package app.task.scheduler

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.di.AppComponentHolder
import app.task.core.executor.SchedulerExecutor
import app.bootstrap.AppProxy
import com.tz.gg.appproxy.wk.AliveStWork
import com.tz.gg.appproxy.wk.AppAliveWork
import com.tz.gg.appproxy.wk.OlCfgUpdateWork
import com.tz.gg.appproxy.wk.SdkConfigDogWork
import com.tz.gg.appproxy.wk.SdkConfigUpdateWork
import com.tz.gg.appproxy.wk.SdkMMCWork
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlin.math.absoluteValue

object WorkScheduler {
    /**
     * When true, every schedule and observe method returns before touching WorkManager.
     * adjustSecond, formatDateTime and buildRequest ignore it.
     */
    @JvmField
    var disabled = false

    private fun getContext(): Context = AppComponentHolder.baseAppComponent.context()

    /**
     * 调整时间至 second
     */
    @JvmStatic
    fun adjustSecond(second: Int): Int {
        // This is the absolute gap to the current clock second. With second 30, a clock second of
        // 10 gives 20 and a clock second of 45 gives 15. A clock second of exactly 30 gives 0, so
        // the input 30 is returned unchanged.
        val s = second.minus(Calendar.getInstance().get(Calendar.SECOND)).absoluteValue
        return if (s > 0) s else second
    }

    /**
     * 时间格式化后字符串
     */
    @JvmStatic
    fun formatDateTime(calendar: Calendar): String {
        val year = calendar.get(Calendar.YEAR)
        // Calendar.MONTH is zero-based, so January reads 0 before the +1. Fields are appended
        // unpadded, so minute 5 prints as 5.
        val month = calendar.get(Calendar.MONTH) + 1
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        val hour = calendar.get(Calendar.HOUR_OF_DAY)
        val minute = calendar.get(Calendar.MINUTE)
        val second = calendar.get(Calendar.SECOND)
        val sb = StringBuilder()
        sb.append(year).append('-').append(month).append('-').append(day)
            .append(' ').append(hour).append(':').append(minute).append(':')
            .append(second)
        return sb.toString()
    }

    /**
     * 执行配置更新任务
     */
    fun schedule(dmy: Long) {
        if (disabled) return
        val task = buildRequest(OneTimeWorkRequest.Builder(OlCfgUpdateWork::class.java), dmy).build()
        // REPLACE cancels any pending work with this name. Repeated calls therefore restart the
        // delay instead of queuing extra runs.
        WorkManager.getInstance(getContext()).enqueueUniqueWork(OlCfgUpdateWork.workName, ExistingWorkPolicy.REPLACE, task)
        val logger = AppProxy.AdSettings.logger()
        val builder = StringBuilder()
        // The helper writes the log text and dmy into builder. The suffix is appended just before
        // logging.
        o00ooO00.o00ooOO0.o00ooO00.oO0oOo00.oO0oOo00.o0oo0o0(byteArrayOf(), 247, builder, dmy)
        logger.log(builder.append(oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 31)).toString())
    }

    /**
     * 启动任务
     */
    fun scheduleAppAlive(dmy: Long) {
        if (disabled) return
        val workManager = WorkManager.getInstance(getContext())
        val task = buildRequest(OneTimeWorkRequest.Builder(AppAliveWork::class.java), dmy).build()
        // As with the other methods, REPLACE means only the latest call's delay counts.
        workManager.enqueueUniqueWork(AppAliveWork.workName, ExistingWorkPolicy.REPLACE, task)
        val logger = AppProxy.AdSettings.logger()
        val builder = StringBuilder()
        o00ooO00.o00ooOO0.o00ooO00.oO0oOo00.oO0oOo00.o0oo0o0(byteArrayOf(), 204, builder, dmy)
        logger.log(builder.append(oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 158)).toString())
    }

    fun scheduleSdkConfigUpdate(dmy: Long) {
        if (disabled) return
        val task = buildRequest(OneTimeWorkRequest.Builder(SdkConfigUpdateWork::class.java), dmy).build()
        WorkManager.getInstance(getContext()).enqueueUniqueWork(SdkConfigUpdateWork.baseName, ExistingWorkPolicy.REPLACE, task)
        val logger = AppProxy.AdSettings.logger()
        val builder = StringBuilder()
        o00ooO00.o00ooOO0.o00ooO00.oO0oOo00.oO0oOo00.o0oo0o0(byteArrayOf(), 4, builder, dmy)
        // This method logs at info level, while the other schedule methods call log.
        logger.info(builder.append(oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 109)).toString())
    }

    /**
     * 需要联网，线性退避 15 秒；dmy > 0 时延迟 dmy 秒后执行
     */
    fun buildRequest(b: OneTimeWorkRequest.Builder, dmy: Long): OneTimeWorkRequest.Builder {
        // Mutates and returns the caller's builder. Callers can still change it before build(), as
        // AliveStChecker does when it replaces these constraints.
        b.setConstraints(Constraints.Builder().apply {
            setRequiredNetworkType(NetworkType.CONNECTED)
        }.build())
        // With linear backoff, each retry after Result.retry() waits 15 seconds times the attempt
        // count, giving 15, 30, 45 seconds and so on.
        var request = b.setBackoffCriteria(BackoffPolicy.LINEAR, 15L, TimeUnit.SECONDS)
        // Zero or a negative dmy sets no initial delay, so the work can run as soon as a network
        // is connected.
        if (dmy > 0) {
            request = request.setInitialDelay(dmy, TimeUnit.SECONDS)
        }
        return request
    }

    fun scheduleSdkMmc(dmy: Long) {
        if (disabled) return
        val workManager = WorkManager.getInstance(getContext())
        val task = buildRequest(OneTimeWorkRequest.Builder(SdkMMCWork::class.java), dmy).build()
        // The unique name comes from the helper call rather than from a constant on SdkMMCWork.
        workManager.enqueueUniqueWork(
            o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 139),
            ExistingWorkPolicy.REPLACE,
            task
        )
        val logger = AppProxy.AdSettings.logger()
        val builder = StringBuilder()
        o00ooO00.o00ooOO0.o00ooO00.oO0oOo00.oO0oOo00.o0oo0o0(byteArrayOf(), 58, builder, dmy)
        logger.log(builder.append(oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 37)).toString())
    }

    /**
     * AliveStWork 仍在运行时跳过，否则重新排队
     */
    fun observeAliveStWork(dmy: Long) {
        if (disabled) return
        val workManager = WorkManager.getInstance(getContext())
        // The future fills in on a background thread. Nothing here blocks the caller.
        val future = workManager.getWorkInfosByTag(AliveStWork.logTag)
        // The listener fires once the future completes, so future.get() inside AliveStChecker
        // returns at once. It runs on an executor built from the RxJava io scheduler.
        future.addListener(
            AliveStChecker(future, dmy, workManager),
            SchedulerExecutor(io.reactivex.rxjava3.schedulers.Schedulers.io())
        )
    }

    fun scheduleSdkConfigDog(dmy: Long) {
        if (disabled) return
        // Same flow as the other schedule methods, except the unique name is
        // SdkConfigDogWork.logTag.
        val task = buildRequest(OneTimeWorkRequest.Builder(SdkConfigDogWork::class.java), dmy).run { build() }
        WorkManager.getInstance(getContext()).enqueueUniqueWork(SdkConfigDogWork.logTag, ExistingWorkPolicy.REPLACE, task)
        val logger = AppProxy.AdSettings.logger()
        val builder = StringBuilder()
        o00ooO00.o00ooOO0.o00ooO00.oO0oOo00.oO0oOo00.o0oo0o0(byteArrayOf(), 92, builder, dmy)
        logger.log(
            builder.append(o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 197))
                .toString()
        )
    }

}
