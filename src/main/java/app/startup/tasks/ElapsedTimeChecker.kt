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
        val bytes = byteArrayOf()
        for (i in 9 downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        bytes[0] = (249 xor bytes[0].toInt()).toByte()

        ConfigTags.getFirstTag().log( buildString {
            append(String(bytes, Charsets.UTF_8))
            append(StringCodec.decode(byteArrayOf(), 76))
            append(thresholdSeconds ).append(StringDecoder.decode(byteArrayOf(), 42) ).append(diff).append(']')
        } )

        return diff > thresholdSeconds
    }
}
