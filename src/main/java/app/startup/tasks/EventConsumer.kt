/*
 * Logs each incoming ad result, then picks an action from the ordinal of its status. Most handled
 * cases dispatch a named event with parameters the owner builds from the flow step. The follow-up
 * then cancels the owner's job, clears its showing flag or finishes it.
 */
package app.startup.tasks

import app.ad.model.AdResult
import app.bootstrap.ListenerDispatcher
import app.crash.report.Logger
import app.model.Consumer
import app.popup.flow.step.FlowStep
import strings.codec.StringDecoder
import strings.codec.StringDecoder as TextDecoder
import rx.fp.fp.Atlw

class EventConsumer<T>(val owner: Atlw, val step: FlowStep) : Consumer<Any?> {
    override fun accept(t: Any?) {
        // This cast throws for any input that is not a non-null AdResult, so only such values may
        // be passed in.
        val result = t as AdResult<*>
        Logger.logInfo(StringDecoder.decode(byteArrayOf(), 76), TextDecoder.decode(byteArrayOf(), 100) + result)
        // Event names below are XOR-chained bytes
        when (result.status.ordinal) {
            // Ordinals other than 3, 4, 6 and 7 do nothing beyond the log line above.
            3 -> {
                ListenerDispatcher.dispatchEvent(StringDecoder.decode(byteArrayOf(), 92), owner.buildParams(step))
                destroyIfNeeded()
            }
            4 -> {
                ListenerDispatcher.dispatchEvent(StringDecoder.decode(byteArrayOf(), 165), owner.buildParams(step))
                owner.showing.set(false)
            }
            6 -> owner.finish()
            7 -> {
                ListenerDispatcher.dispatchEvent(StringDecoder.decode(byteArrayOf(), 245), owner.buildParams(step))
                owner.finish()
            }
        }
    }

    private fun destroyIfNeeded() {
        // Nulling the job after cancelling means a repeated call finds nothing and does nothing.
        owner.job?.let { it.cancel() }
        owner.job = null
    }
}
