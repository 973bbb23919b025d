/*
 * Logs each AdResult it receives as a Consumer callback, appending the result's string form to a
 * decoded prefix.
 */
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
        // The unchecked cast throws ClassCastException for any argument that is not an AdResult.
        val result = o as AdResult<*>
        val tag = StringDecoder.decode(byteArrayOf(), 21)
        // 逐字节异或还原消息前缀
        Logger.logInfo(tag, StringDecoder.decode(byteArrayOf(), 120) + StringDecoder.decode(byteArrayOf(), 244) + result)
    }
}
