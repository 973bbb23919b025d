/*
 * Decrements stored counters and pulls an expiry timestamp earlier, all inside one coroutine that
 * clean launches on GlobalScope. Subclasses supply the scheduler, settings and logger; the
 * scheduler and settings are built lazily, once each, and reused. The coroutine runs three steps
 * in order: it lowers the scheduler's count and logs it, lowers a per-id counter in the
 * PagedDialog counter store, then moves the last expire time back by the configured timeout.
 */
package app.cache.janitor

import app.ads.view.base.dialog.paged.PagedDialog
import app.common.log.Logger.AdViewRegistry
import app.ads.report.PollingMonitor
import app.cache.core.component.holder.ComponentHolder
import strings.codec.StringDecoder as ByteStringBuilder
import strings.codec.StringDecoder as ByteStringDecoder
import kotlinx.coroutines.launch
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.rx3.await
import strings.codec.StringDecoder as KeyedStringDecoder

/**
 * 在协程中递减计数，并按配置的超时时间调整上次过期时间。
 */
abstract class CacheJanitor(val tag: Any) : ComponentHolder {
    /**
     * Lazy, so createHandler runs only on first access, not while the abstract class is being
     * constructed.
     */
    val schedulerLazy = lazy { createHandler() }
    val settingsLazy = lazy { createStage() }

    val scheduler: PollingMonitor.Scheduler
        get() = schedulerLazy.value

    abstract fun createLogger(): app.common.log.Logger.Printer
    abstract fun createStage(): PollingMonitor.CacheSettings
    abstract fun createHandler(): PollingMonitor.Scheduler

    override fun clean() {
        GlobalScope.launch {
            // 计数大于 0 时减 1 并记录日志
            val scheduler = scheduler
            val count = scheduler.readCount()
            // Only positive counts are decremented, so this step never drives the count below
            // zero.
            if (count > 0) {
                val newCount = count - 1
                scheduler.writeCount(newCount)
                val logger = createLogger()
                val builder = StringBuilder()
                // 逐字节异或还原的加密字符串
                builder.append(ByteStringBuilder.decode(byteArrayOf(), 182))
                ByteStringBuilder.appendDecoded(byteArrayOf(), 215, builder, newCount)
                logger.log(builder.append(KeyedStringDecoder.decode(byteArrayOf(), 195)).append(tag).append(ByteStringDecoder.decode(byteArrayOf(), 219)).toString())
            }

            val miniAppId = scheduler.miniAppId()
            if (!miniAppId.isNullOrEmpty()) {
                val currentMiniSize = try {
                    // 读取失败时按 0 处理
                    PagedDialog.instance.counterStore().observeInt(miniAppId, 0).await() as Int
                } catch (e: Exception) {
                    0
                }
                // A failed read yields 0, which skips the write and leaves the stored value
                // untouched.
                if (currentMiniSize > 0) {
                    PagedDialog.instance.counterStore().putInt(miniAppId, currentMiniSize - 1)
                }
            }

            val lastExpireTime = scheduler.lastExpireTime()
            // A non-numeric timeout becomes null and then 0, which disables the expiry step below.
            val timeoutSeconds = settingsLazy.value.timeoutSeconds().toLongOrNull()
            val lastExpireMs = (timeoutSeconds ?: 0L) * 1000L
            if (lastExpireTime > 0 && lastExpireMs > 0) {
                // If more than one timeout separates now from lastExpireTime, in either direction,
                // the coroutine ends without updating.
                if (Math.abs(System.currentTimeMillis() - lastExpireTime) > lastExpireMs) {
                    return@launch
                }
                // Example: lastExpireTime 100000 with a 30 s timeout gives 100000 - 30000 - 1000 =
                // 69000, and the result is clamped at 0.
                val newTime = Math.max(lastExpireTime - lastExpireMs - 1000L, 0L)
                scheduler.updateExpireTime(newTime)
            }
        }
    }
}
