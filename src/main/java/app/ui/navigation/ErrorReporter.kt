package app.ui.navigation

import strings.codec.StringDecoder
import app.ad.model.AdResult
import app.crash.report.Logger
import app.model.Consumer

/**
 * 记录广告结果日志的回调。
 */
object ErrorReporter : Consumer<Any> {
    override fun accept(o: Any) {
        val result = o as AdResult
        val tag = StringDecoder.decode(byteArrayOf(), 21)
        // 逐字节异或还原消息前缀
        val bs = byteArrayOf()
        var index = 12
        while (index >= 1) {
            bs[index] = (bs[index].toInt() xor bs[index - 1].toInt()).toByte()
            index--
        }
        bs[0] = (120 xor bs[0].toInt()).toByte()
        Logger.logInfo(tag, String(bs, Charsets.UTF_8) + StringDecoder.decode(byteArrayOf(), 244) + result)
    }
}
