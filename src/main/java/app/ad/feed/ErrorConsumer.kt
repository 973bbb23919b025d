/*
 * Treats each accepted value as a Throwable, logs it, then tells the fragment and its navigator
 * that loading has ended.
 */
package app.ad.feed

import strings.codec.StringDecoder
import app.common.log.Logger.AdViewRegistry
import app.model.Consumer

class ErrorConsumer<T>(
    val store: NewsFeedListFragment2
) : Consumer<T> {
    override fun accept(t:T) {
        val e = t as Throwable
        AdViewRegistry.logError(e, StringDecoder.decode(byteArrayOf(), 171))
        store.hideLoading(true, e)
        store.navigator.finishLoading()
    }
}
