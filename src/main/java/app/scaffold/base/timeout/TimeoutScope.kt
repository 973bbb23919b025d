package app.scaffold.base.timeout

import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope

/** The scope a timeout runs in; [TimeoutState] marks once whether the timeout or a result came first. */
class TimeoutScope(val scope: CoroutineScope) {

    class TimeoutState {
        val timedOut = AtomicBoolean(false)
    }
}
