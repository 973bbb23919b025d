/*
 * Wraps one shared logger obtained from AdViewRegistry, and joins each tag and message with a
 * single space before logging it.
 */
package app.logging

import app.common.log.Logger.AdViewRegistry
import strings.codec.StringDecoder as ByteStringDecoder

object Logger {
    private val logger = AdViewRegistry.getLogger(ByteStringDecoder.decode(byteArrayOf(), 51))

    fun logInfo(tag: String, message: String) {
        logger.info("$tag $message")
    }

    fun logDebug(tag: String, message: String) {
        logger.debug("$tag $message")
    }
}
