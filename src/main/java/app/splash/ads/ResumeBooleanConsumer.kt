/*
 * Bridges a Consumer callback to a coroutine by resuming the held continuation with the Boolean
 * received.
 */
package app.splash.ads

import app.model.Consumer
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class ResumeBooleanConsumer<T>(val barImage: Continuation<Boolean?>) :
    Consumer<T> {
    override fun accept(obj: T) {
        val bool = obj as Boolean
        barImage.resume(bool)
    }
}
