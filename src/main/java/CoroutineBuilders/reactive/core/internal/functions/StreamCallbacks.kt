package CoroutineBuilders.reactive.core.internal.functions

import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.internal.functions.Functions

/** RxJava's default subscriber callbacks (Functions) under the names the click helpers use. */
object StreamCallbacks {
    /** An error nobody handles goes to RxJava's error handler. */
    @JvmField
    val UNHANDLED_ERROR: Consumer<Throwable> = Functions.ON_ERROR_MISSING

    @JvmField
    val NO_ACTION: Action = Functions.EMPTY_ACTION
}
