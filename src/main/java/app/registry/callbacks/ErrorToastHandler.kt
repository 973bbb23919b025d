package app.registry.callbacks

import oo0O00.oO0oOo00.oO0oOo00.ooO0oo.o00ooO00_2
import strings.codec.StringDecoder

class ErrorToastHandler<T>(private val owner: DownloadServiceHolder) : o00ooO00_2<T> {
    override fun accept(o: T) {
        val err = o as Throwable
        owner.createLogger().show(StringDecoder.decode(byteArrayOf(), 79) + err.message)
    }
}
