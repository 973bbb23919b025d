/*
 * Sends info, debug and warning messages to one shared logger with the tag and a space in front of
 * each message, so logInfo("Net", "up") logs "Net up".
 */
package app.log

import app.common.log.Logger.AdViewRegistry

object Log2 {
    val logger = AdViewRegistry.getLogger(o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 207))
    @JvmStatic
    fun logInfo(tag: String, message: String) = logger.info("$tag $message")
    @JvmStatic
    fun logDebug(tag: String, message: String) = logger.debug("$tag $message")
    @JvmStatic
    fun logWarning(tag: String, message: String) = logger.warn("$tag $message")
}
