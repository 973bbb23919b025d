/*
 * Reads a long from AnalyticsTracker on the first getTime call and caches it in cachedTime.
 */
package app.ntptime

import app.cache.AnalyticsTracker
import strings.codec.StringDecoder as ByteStringDecoder

object ServerTime {
    @JvmField
    var cachedTime: Long = 0L

    fun getTime(): Long {
        // Zero marks "not loaded", so a stored value of 0 is read again on every call.
        if (cachedTime == 0L) {
            cachedTime = AnalyticsTracker.getLong(ByteStringDecoder.decode(byteArrayOf(), 189), 0L)
        }

        return cachedTime
    }

    init {
        ByteStringDecoder.decode(byteArrayOf(), 171)
        ByteStringDecoder.decode(byteArrayOf(), 83)
    }
}
