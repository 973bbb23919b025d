/*
 * Adapts a callback-style Consumer to a suspended coroutine by casting the accepted value to
 * Boolean, logging it, and resuming the stored continuation with it.
 */
package app.coroutine.bool

import app.model.Consumer
import app.logging.Logger
import kotlin.coroutines.Continuation
import strings.codec.StringDecoder

class BoolResumer<T> constructor(@JvmField val continuation: Continuation<T>) : Consumer<Any?> {
    override fun accept(o: Any?) {
        // A null or non-Boolean input throws ClassCastException here, before logging, so the
        // continuation is not resumed.
        val b = o as Boolean
        Logger.logInfo(
            StringDecoder.decode(
                byteArrayOf(),
                232
            ), StringDecoder.decode(byteArrayOf(), 89) + b
        )
        // The cast to T is unchecked, so a type mismatch only shows up where the resumed caller
        // uses the value.
        continuation.resumeWith(Result.success(b as T))
    }
}
