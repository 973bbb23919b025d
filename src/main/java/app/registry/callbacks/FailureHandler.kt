/*
 * On failure, resets the owner to a default Settings2, refreshes its observable state and shows
 * the error's message.
 */
package app.registry.callbacks

import app.registry.settings.Settings2
import strings.codec.StringDecoder as ByteStringDecoder
import io.reactivex.rxjava3.functions.Consumer

class FailureHandler<T>(private val owner: DownloadServiceHolder) : Consumer<T> {
    override fun accept(o: T) {
        val err = o as Throwable
        // A default Settings2 has count 50 and enabled true, so limit becomes 50 and loading true.
        // Store must be replaced before limit is read from it.
        owner.store = Settings2()
        owner.limit = owner.store.count
        owner.loading.setValue(owner.store.enabled)
        owner.message.setValue(ByteStringDecoder.decode(byteArrayOf(), 200) + owner.limit + "")
        owner.createLogger().show(ByteStringDecoder.decode(byteArrayOf(), 209) + err.message)
    }
}
