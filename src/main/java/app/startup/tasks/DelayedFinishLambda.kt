/*
 * Waits delayMillis without blocking a thread, writes a log line, then calls finish on the target.
 */
package app.startup.tasks

import app.common.log.Logger as LogUtil
import strings.codec.StringDecoder
import kotlinx.coroutines.delay
import rx.fp.fp.Atlw

/**
 * 有用性: 延迟后调用 Activity 的 finish
 */
class DelayedFinishLambda(val target: Atlw, val delayMillis: Long) {
    suspend operator fun invoke() {
        // If the coroutine is cancelled during the wait, delay throws and finish is never reached.
        delay(delayMillis)
        LogUtil.TagType2(StringDecoder.decode(byteArrayOf(), 4),   StringDecoder.decode(byteArrayOf(), 5) )
        this.target.finish()
    }
}
