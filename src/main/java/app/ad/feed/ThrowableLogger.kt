package app.ad.feed

import app.ad.log.AdLog
import io.reactivex.rxjava3.functions.Consumer

internal object ThrowableLogger : Consumer<Any?> {
    override fun accept(t: Any?) {
        t.also {
            it as Throwable
            val log = AdLog
            val logger = log.logger()
            val message = byteArrayOf()
            var index = 24
            while (index >= 1) {
                message[index] = (message[index].toInt() xor message[index - 1].toInt()).toByte()
                index--
            }
            message[0] = (192 xor message[0].toInt()).toByte()
            logger.info(String(message, Charsets.UTF_8))
            val errorLogger = log.logger()
            val tag = byteArrayOf()
            var tagIndex = 14
            while (tagIndex >= 1) {
                tag[tagIndex] = (tag[tagIndex].toInt() xor tag[tagIndex - 1].toInt()).toByte()
                tagIndex--
            }
            tag[0] = (139 xor tag[0].toInt()).toByte()
            errorLogger.error(it, String(tag, Charsets.UTF_8))
        }
    }
}
