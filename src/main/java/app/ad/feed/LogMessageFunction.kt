/*
 * Writes one log line, built from two decoded strings, the given integer and a closing bracket,
 * through the service locator's logger.
 */
package app.ad.feed

import app.ad.service.ServiceLocator
import strings.codec.StringDecoder

object LogMessageFunction : Function1<Int, Unit> {
    override fun invoke(it: Int) {
        val logger = ServiceLocator.instance.logger()
        logger.log(StringDecoder.decode(byteArrayOf(), 19) + StringDecoder.decode(byteArrayOf(), 244) + it + ']')
    }
}
