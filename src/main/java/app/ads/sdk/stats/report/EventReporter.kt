/*
 * Flattens an event into one string map and passes it, with the event's name, to
 * ListenerDispatcher.onEvent.
 */
package app.ads.sdk.stats.report

import app.bootstrap.ListenerDispatcher

/** Reports an event with its extra information through the app's analytics dispatcher. */
object EventReporter {

    class Event(
        val info: String,
        val name: String,
        val label: String,
        val params: Map<String, String>?,
        val immediate: Boolean,
        val flags: Int
    )

    @JvmStatic
    fun report(source: Any?, event: Event) {
        val values = HashMap<String, String>()
        event.params?.let { values.putAll(it) }
        /**
         * These are set after params is copied, so these two keys win: params {label=a} with label
         * b sends label b.
         */
        values["label"] = event.label
        values["info"] = event.info
        ListenerDispatcher.onEvent(event.name, values)
    }
}
