package app.delegate

import java.util.concurrent.atomic.AtomicBoolean
import app.core.Startable
import androidx.core.util.Consumer

abstract class OneShotTask(
    private val sink: Consumer<String>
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
