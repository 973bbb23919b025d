package app.ad.feed

import app.auth.session.refresh.AdViewRegistry
import app.model.Consumer

class ErrorConsumer<T>(
    val store: NewsFeedListFragment2
) : Consumer<T> {
    override fun accept(t:T) {
        val e = t as Throwable
        val message = byteArrayOf()
        for (i in 24 downTo 1) {
            message[i] = (message[i].toInt() xor message[i - 1].toInt()).toByte()
        }
        message[0] = (171 xor message[0].toInt()).toByte()
        AdViewRegistry.logError(e, String(message, Charsets.UTF_8))
        store.hideLoading(true, e)
        store.navigator.finishLoading()
    }
}
