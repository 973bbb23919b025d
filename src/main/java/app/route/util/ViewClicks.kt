/*
 * Both extensions turn a view's clicks into a stream, keep only the first click in each 500 ms
 * window, and pass the view to the handler.
 */
package app.route.util

import android.view.View
import java.util.concurrent.TimeUnit
import CoroutineBuilders.reactive.core.internal.functions.StreamCallbacks
import app.binding.view.click.ClickObservable

inline fun View.debouncedClicks(crossinline block: (View) -> Unit) {
    // Example: taps at 0, 200 and 600 ms reach the handler twice, at 0 and 600.
    ClickObservable(this)
        .throttleFirst(500, TimeUnit.MILLISECONDS)
        .subscribe({
            block(this)
        }, StreamCallbacks.UNHANDLED_ERROR, StreamCallbacks.NO_ACTION)
}

fun View.setDebouncedClick(listener: View.OnClickListener) {
    ClickObservable(this)
        .throttleFirst(500, TimeUnit.MILLISECONDS)
        .subscribe({
            listener.onClick(this)
        }, StreamCallbacks.UNHANDLED_ERROR, StreamCallbacks.NO_ACTION)
}
