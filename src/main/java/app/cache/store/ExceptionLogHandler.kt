package app.cache.store

import app.common.log.Logger
import strings.codec.StringDecoder as ByteStringDecoder

object ExceptionLogHandler : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        // printStackTrace() writes the trace itself; only its Unit result reaches the log
        Logger.logError(ByteStringDecoder.decode(byteArrayOf(), 65), throwable.printStackTrace().toString())
    }
}
