/*
 * Sends tagged messages to one shared Logger, created when AppLog is first used.
 */
package app.net.util

import app.common.log.Logger.AdViewRegistry
import app.common.log.Logger
import strings.codec.StringDecoder

object AppLog {
    @JvmField
    val logger: Logger = AdViewRegistry.create(StringDecoder.decode(byteArrayOf(), 35))

    @JvmStatic
    fun log(tag: String, msg: String) {
        // For example, tag "Net" and msg "up" are written as "Net up".
        logger.write("$tag $msg")
    }
}
