/*
 * Collects the five event fields into one map and passes it, with ListenerDispatcher.instance, to
 * BuilderDecoder.call, so each report is a single dispatch.
 */
package app.kv2

import android.content.Context
import app.di.AppComponentHolder
import app.bootstrap.ListenerDispatcher
import strings.codec.StringDecoder as BuilderDecoder
import strings.codec.StringDecoder
import strings.codec.StringDecoder as TextDecoder

object EventReporter {

    private fun getContext(): Context = AppComponentHolder.baseAppComponent.application

    fun report(
        eventType: String,
        eventKey: String,
        eventValue: String,
        eventTarget: String,
        eventLabel: String?
    ) {
        // eventLabel may be null; it goes into create and into the map unchanged, and each key
        // comes from decode with its own number.
        val extMap = BuilderDecoder.create(byteArrayOf(), 196, eventLabel)
        extMap.put(TextDecoder.decode(byteArrayOf(), 129), eventType)
        extMap.put(TextDecoder.decode(byteArrayOf(), 3), eventKey)
        extMap.put(StringDecoder.decode(byteArrayOf(), 165), eventValue)
        extMap.put(TextDecoder.decode(byteArrayOf(), 48), eventTarget)
        extMap.put(StringDecoder.decode(byteArrayOf(), 45), eventLabel)

        BuilderDecoder.call(byteArrayOf(), 124, ListenerDispatcher.instance, extMap)
    }
}
