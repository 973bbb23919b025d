/*
 * On each value, runs the first callback, decrements the shared counter, then runs the second.
 */
package app.splash.ads

import app.model.Consumer
import java.util.concurrent.atomic.AtomicInteger

class CompletionCounterConsumer<T>(
    val now: Runnable,
    val counter: AtomicInteger,
    val cameraLauncher: Runnable
) : Consumer<T> {
    override fun accept(obj: T) {
        // Non-Boolean input throws here, before any callback runs.
        obj as Boolean
        now.run()
        counter.decrementAndGet()
        cameraLauncher.run()
    }
}
