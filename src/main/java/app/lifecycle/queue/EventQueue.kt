/*
 * Wraps one lock-free ConcurrentLinkedQueue; tasks is just a second name for items, so both share
 * the same contents.
 */
package app.lifecycle.queue

import strings.codec.StringDecoder as KeyedStringDecoder
import java.util.concurrent.ConcurrentLinkedQueue

class EventQueue<T> {
    @JvmField
    val items = ConcurrentLinkedQueue<T>()
    val tasks: ConcurrentLinkedQueue<T> get() = items

    companion object {
        init {
            KeyedStringDecoder.decode(byteArrayOf(), 196)
        }
    }
}
