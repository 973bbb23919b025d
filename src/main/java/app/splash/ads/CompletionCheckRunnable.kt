/*
 * Logs the shared pending counter and, once it reaches zero, resumes the waiting coroutine with
 * true.
 */
package app.splash.ads

import app.common.log.Logger
import strings.codec.StringDecoder
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class CompletionCheckRunnable(
    val previousSquareColor: AtomicInteger,
    val battery: Continuation<Boolean?>
) : Runnable {
    override fun run() {
        Logger.getInstance()
            .debug(StringDecoder.decode(byteArrayOf(), 100) + previousSquareColor.get())
        // Counts below zero also count as done; positive counts leave the continuation suspended.
        if (previousSquareColor.get() <= 0) {
            battery.resume(true)
        }
    }
}
