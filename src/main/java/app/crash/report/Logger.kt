package app.crash.report

import app.base.core.common.util.log.Logs
import strings.codec.StringDecoder as TextDecoder

object Logger {

    @JvmField
    val logger = Logs.forTag(TextDecoder.decode(byteArrayOf(), 30))

    @JvmStatic
    fun logInfo(tag: String, msg: String) {
        logger.info("$tag $msg")
    }

    @JvmStatic
    fun logError(tag: String, msg: String) {
        logger.error("$tag $msg")
    }
}
