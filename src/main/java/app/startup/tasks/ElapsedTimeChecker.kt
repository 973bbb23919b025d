package app.startup.tasks

import strings.codec.StringDecoder as StringCodec
import strings.codec.StringDecoder
import kotlin.math.abs
import reactive.functions.Mapper

/**
 * 有用性: 时间戳检测超过指定秒数返回 true
 */
class ElapsedTimeChecker(val thresholdSeconds: Long) :
    Mapper<Long, Boolean> {
    override fun apply(timestamp: Long): Boolean {
        val now = System.currentTimeMillis()
        val diff = abs(now - timestamp) / 1000L

        // Each byte is XORed with the one before it, the first one with a fixed key

        ConfigTags.getFirstTag().log( buildString {
            append(StringDecoder.decode(byteArrayOf(), 249))
            append(StringCodec.decode(byteArrayOf(), 76))
            append(thresholdSeconds ).append(StringDecoder.decode(byteArrayOf(), 42) ).append(diff).append(']')
        } )

        return diff > thresholdSeconds
    }
}
