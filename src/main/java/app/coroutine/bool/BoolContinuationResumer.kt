/*
 * Hands a Consumer's Boolean to a waiting coroutine, logging it before resuming the continuation.
 */
package app.coroutine.bool

import app.logging.Logger
import app.model.Consumer
import strings.codec.StringDecoder
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class BoolContinuationResumer<T>(private val continuation: Continuation<T>): Consumer<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun accept(value: Any?) {
        // A non-null value that is not a Boolean throws ClassCastException here, before any
        // logging or resuming.
        val result: Boolean? = value as Boolean?
        Logger.logInfo(StringDecoder.decode(byteArrayOf(), 199), StringDecoder.decode(byteArrayOf(), 87) + result)
        continuation.resume(result as T)
    }
}
