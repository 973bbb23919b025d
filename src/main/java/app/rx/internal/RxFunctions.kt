/*
 * Exposes RxJava 2's shared no-op consumer and action as Java-visible static fields, for callers
 * that need default callbacks.
 */
package app.rx.internal

import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.internal.functions.Functions

/** RxJava 2's do-nothing callbacks. */
object RxFunctions {
    @JvmField
    val EMPTY_CONSUMER: Consumer<Any> = Functions.emptyConsumer()

    @JvmField
    val EMPTY_ACTION: Action = Functions.EMPTY_ACTION
}
