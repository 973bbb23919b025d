/*
 * Runs one cancellable timeout per instance. startTimer replaces any pending job with a coroutine
 * that waits the given time on the main dispatcher and then calls onTimeout, and cancelTimer stops
 * it.
 */
package ad.impl.adapter

import ads.splash.loader.AdLogTag
import app.log3.TaggedLogger
import strings.codec.StringDecoder as ByteStringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import strings.codec.StringDecoder as StringCipher

abstract class TimeoutCallback {
    private var timerJob: Job? = null

    /**
     * 启动超时定时器
     * @param timeoutMs 超时时间（毫秒）
     */
    fun startTimer(timeoutMs: Long) {
        TaggedLogger.info(
            AdLogTag,
            StringCipher.decode(byteArrayOf(), 208),
            StringCipher.decode(byteArrayOf(), 34) + timeoutMs
        )
        // Cancelling first keeps at most one timer live; a value of zero or less only cancels the
        // old job, and timerJob still refers to it.
        timerJob?.cancel()
        if (timeoutMs <= 0) return

        timerJob = GlobalScope.launch(Dispatchers.Main) {
            delay(timeoutMs)
            TaggedLogger.info(
                AdLogTag,
                ByteStringDecoder.decode(byteArrayOf(), 64),
                StringCipher.decode(byteArrayOf(), 222)
            )
            onTimeout()
        }
    }

    fun cancelTimer() {
        // The null check skips the log when no timer is pending.
        if (timerJob != null) {
            // 取消超时定时器
            TaggedLogger.info(
                AdLogTag,
                StringCipher.decode(byteArrayOf(), 6),
                ByteStringDecoder.decode(byteArrayOf(), 164)
            )
            timerJob?.cancel()
            timerJob = null
        }
    }

    abstract fun onTimeout()
}
