/*
 * Hands caller-supplied keys, types, tags and values to ListenerDispatcher through StringDecoder,
 * which builds each parameter set and sends it. BuilderDecoder, ByteDecoder and StringDecoder are
 * aliases of one class, so every call reaches the same StringDecoder.
 */
package app.cache2

import android.content.Context
import app.bootstrap.ListenerDispatcher as Analytics
import app.di.AppComponentHolder
import strings.codec.StringDecoder as BuilderDecoder
import strings.codec.StringDecoder as ByteDecoder
import strings.codec.StringDecoder

object AppStore {

    /**
     * There is no backing field, so each read fetches the context from AppComponentHolder's
     * component again.
     */
    private val context: Context
        get() = AppComponentHolder.baseAppComponent.context

    fun saveEntry(key: String, type: String) {
        // The type argument seeds newParams and is also put in, with key, under its own decoded
        // name.
        BuilderDecoder.trackEvent(
            byteArrayOf(), 187, Analytics,
            BuilderDecoder.newParams(byteArrayOf(), 100, type).apply {
                put(ByteDecoder.decode(byteArrayOf(), 70), key)
                put(StringDecoder.decode(byteArrayOf(), 3), type)
            }
        )
    }

    fun saveValue(value: String) {
        BuilderDecoder.trackValue(
            byteArrayOf(), 92, Analytics,
            BuilderDecoder.newParams(byteArrayOf(), 223, value).apply {
                put(StringDecoder.decode(byteArrayOf(), 147), value)
            })
    }

    /**
     * This takes no input and only reports a screen view under one decoded name.
     */
    fun refreshCache() {
        Analytics.onScreenView(ByteDecoder.decode(byteArrayOf(), 105))
    }

    fun saveWithTag(key: String, tag: String) {
        BuilderDecoder.trackEvent(
            byteArrayOf(), 205, Analytics,
            BuilderDecoder.newParams(byteArrayOf(), 69, tag).apply {
                put(ByteDecoder.decode(byteArrayOf(), 224), key)
                put(ByteDecoder.decode(byteArrayOf(), 203), tag)
            }
        )
    }
}
