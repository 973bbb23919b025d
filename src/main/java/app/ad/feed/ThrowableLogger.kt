/*
 * Rx consumer that logs a fixed info line and then the received throwable at error level through
 * the AdLog logger.
 */
package app.ad.feed

import strings.codec.StringDecoder
import app.common.log.Logger.AdViewRegistry as AdLog
import io.reactivex.rxjava3.functions.Consumer

internal object ThrowableLogger : Consumer<Any?> {
    override fun accept(t: Any?) {
        t.also {
            // The cast fails on null or any non-Throwable input, so accept throws instead of
            // logging.
            it as Throwable
            val log = AdLog
            val logger = log.logger()
            logger.info(StringDecoder.decode(byteArrayOf(), 192))
            val errorLogger = log.logger()
            errorLogger.error(it, StringDecoder.decode(byteArrayOf(), 139))
        }
    }
}
