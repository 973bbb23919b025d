/*
 * Takes each emitted config item, logs its content when CacheDebugger is enabled, and writes it to
 * the cache store under a decoded key, with CacheSaveCompleteHandler called when the put
 * completes.
 */
package app.auth.session.refresh

import app.cache.store.CacheStoreProvider
import app.bootstrap.CacheDebugger
import io.reactivex.functions.Consumer as ResultCallback
import app.rx.kotlin.subscribeCompletableBy
import strings.codec.StringDecoder

object ConfigResultConsumer : ResultCallback<Any?> {
    override fun accept(item: Any?) {
        // An item that is not a ConfigSnapshot, including null, throws here before anything is
        // logged or stored.
        val encryptedCountryData = item as ConfigSnapshot
        if (CacheDebugger.isEnabled()) {
            SessionManager.getLogger().log(encryptedCountryData.content().toString())
        }

        CacheStoreProvider.get()
            .put(StringDecoder.decode(byteArrayOf(), 66), encryptedCountryData)
            .subscribeCompletableBy(onComplete = CacheSaveCompleteHandler)
    }
}
