/*
 * Copies received Settings2 data into the owner, or falls back to defaults when the value is null.
 * It then publishes enabled and limit.
 */
package app.registry.callbacks

import app.registry.settings.Settings2
import strings.codec.StringDecoder as ByteStringDecoder
import io.reactivex.rxjava3.functions.Consumer
import strings.codec.StringDecoder

class SuccessHandler<T>(private val owner: DownloadServiceHolder) : Consumer<T> {
    override fun accept(o: T) {
        // A non-null value of another type throws ClassCastException before any owner state
        // changes.
        val data = o as Settings2?
        if (data != null) {
            owner.store = data
            owner.limit = owner.store.count
            owner.loading.setValue(owner.store.enabled)
            owner.message.setValue(ByteStringDecoder.decode(byteArrayOf(), 77) + owner.limit + "")
        } else {
            // Null input takes the same default values as FailureHandler: limit 50, loading true,
            // with a differently decoded message prefix.
            owner.store = Settings2()
            owner.limit = owner.store.count
            owner.loading.setValue(owner.store.enabled)
            owner.message.setValue(StringDecoder.decode(byteArrayOf(), 80) + owner.limit + "")
        }
    }
}
