package app.ads.report

import java.util.concurrent.atomic.AtomicInteger

/** Counts the report tokens the ad presenter takes before it turns an entry down. */
object BatchUploader {
    private val tokens = AtomicInteger()

    @JvmStatic
    fun acquireToken(): Int = tokens.incrementAndGet()
}
