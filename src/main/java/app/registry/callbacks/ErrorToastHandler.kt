/*
 * Shows the error's message after a decoded prefix through the owner's logger.
 */
package app.registry.callbacks

import io.reactivex.rxjava3.functions.Consumer
import strings.codec.StringDecoder

class ErrorToastHandler<T>(private val owner: DownloadServiceHolder) : Consumer<T> {
    override fun accept(o: T) {
        val err = o as Throwable
        // If the message is null, the concatenation appends the text "null".
        owner.createLogger().show(StringDecoder.decode(byteArrayOf(), 79) + err.message)
    }
}
