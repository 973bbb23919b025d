/*
 * Runs Switchable jobs one at a time through a shared queue, with idle marking whether a drain
 * loop is active.
 */
package app.cache.repo

import java.util.Queue
import java.util.concurrent.LinkedBlockingDeque

class SerialDispatcher {
    @JvmField
    var queue: Queue<Switchable>? = LinkedBlockingDeque()

    @JvmField
    var idle: Boolean = true

    companion object {
        init {
            o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 156)
        }
    }

    // Runs queued actions one after another; calls made while draining are only queued.
    fun dispatch(invoke: Switchable) {
        val current = this.queue
        if (current != null && current.isEmpty() && this.idle) {
            this.queue?.offer(invoke)
            this.idle = false
            var loadAction = this.queue?.poll()
            // Jobs queued during a run, including reentrant dispatch calls, are picked up here;
            // the result of isEnabled is ignored.
            while (loadAction != null) {
                loadAction.isEnabled()
                loadAction = this.queue?.poll()
            }
            this.idle = true
            return
        }
        // Reached during a drain, so the running loop will poll this job.
        this.queue?.offer(invoke)
    }
}
