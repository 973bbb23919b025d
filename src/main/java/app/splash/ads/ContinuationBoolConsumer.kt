/*
 * Passes the accepted Boolean, possibly null, straight to the suspended coroutine as its result.
 */
package app.splash.ads

import app.model.Consumer
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class ContinuationBoolConsumer<T> constructor(private val continuation: Continuation<Boolean?>) : Consumer<Boolean> {
    override fun accept(t: Boolean?) {
        // Must run only once per continuation.
        continuation.resume(t)
    }
}
