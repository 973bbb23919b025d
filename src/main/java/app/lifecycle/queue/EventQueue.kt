package app.lifecycle.queue

import text.cipher.KeyedStringDecoder
import java.util.concurrent.ConcurrentLinkedQueue

class EventQueue<T> {
    @JvmField
    val items = ConcurrentLinkedQueue<T>()

    companion object {
        init {
            KeyedStringDecoder.decode(byteArrayOf(), 196)
        }
    }
}
