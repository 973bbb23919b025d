/*
 * Pops the last recorded position from the holder's history stack and reports it to the holder's
 * position listener.
 */
package app.ad.feed

import vendor.functions.RunCallback

class StackPopTask(private val host: DrawItemHolder) : RunCallback {
    override fun run() {
        val history = host.positionHistory
        // Stays -1 when the stack is empty or the pop fails, so the listener is not called.
        var position = -1
        if (!history.stack.isEmpty()) {
            try {
                position = (history.stack.pop() as Number).toInt()
            } catch (e: Exception) {
            }
        }
        if (position >= 0) {
            host.positionListener.onPosition(position)
        }
    }
}
