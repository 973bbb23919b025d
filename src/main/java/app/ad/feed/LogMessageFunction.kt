package app.ad.feed

import app.ad.service.ServiceLocator
import strings.codec.StringDecoder

object LogMessageFunction : Function1<Int, Unit> {
    override fun invoke(it: Int) {
        val logger = ServiceLocator.instance.logger()
        val bytes = byteArrayOf()
        // Each byte is chained by XOR with the one before it; undo from the end.
        for (index in 18 downTo 1) {
            bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
        }
        bytes[0] = (19 xor bytes[0].toInt()).toByte()
        logger.log(String(bytes, Charsets.UTF_8) + StringDecoder.decode(byteArrayOf(), 244) + it + ']')
    }
}
