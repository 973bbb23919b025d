package app.delegate

import java.util.concurrent.atomic.AtomicBoolean
import app.core.Startable
import oOOO0O0.oo00OO0.oOo0oooo.oO0oOo00

abstract class OneShotTask(
    private val sink: oO0oOo00<String>
) : Startable, Runnable {

    private val started = AtomicBoolean(true)

    // Runs the task only on the first call.
    override fun start() {
        if (started.compareAndSet(true, false)) {
            run()
        }
    }

    open fun emit(value: String) = sink.accept(value)

    // Hook for subclasses; does nothing by default.
    open fun release() {}
}
