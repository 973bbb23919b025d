/*
 * Sends messages to one tagged logger from Logs, joining the two arguments with a single space.
 */
package app.crash.report

import app.common.log.Logger.AdViewRegistry as Logs
import strings.codec.StringDecoder as TextDecoder

object Logger {

    @JvmField
    val logger = Logs.forTag(TextDecoder.decode(byteArrayOf(), 30))

    @JvmStatic
    fun logInfo(what: String, info: String) {
        logger.info("$what $info")
    }

    @JvmStatic
    fun logError(tag: String, msg: String) {
        logger.error("$tag $msg")
    }
}
