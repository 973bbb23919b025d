package app.ntptime

import app.cache.AnalyticsTracker
import app.observable.ValueHolder
import strings.codec.StringDecoder as ByteStringDecoder

object OnlineTimeStore {
    // Makes sure ServerTime is initialized before the stored time is read.
    init { ServerTime }

    @JvmField
    val onlineTime = ValueHolder(
        AnalyticsTracker.getLong(
            ByteStringDecoder.decode(byteArrayOf(), 13),
            0L,
        ),
    )

    fun getOnlineTime(): Long = onlineTime.value ?: 0L
}
