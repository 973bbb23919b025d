package app.net.util

import app.platform.sdk.base.view.registry.AdViewRegistry
import app.platform.sdk.base.view.registry.logging.Logger
import strings.codec.StringDecoder

object AppLog {
    @JvmField
    val logger: Logger = AdViewRegistry.create(StringDecoder.decode(byteArrayOf(), 35))

    @JvmStatic
    fun log(tag: String, msg: String) {
        logger.write("$tag $msg")
    }
}
