package app.registry.callbacks

import app.data.record.SettingsRecord
import io.reactivex.rxjava3.functions.Consumer

object NoopHandler : Consumer<Any?> {
    override fun accept(o: Any?) {
        // Only checks the type of the value
        val noop = o as SettingsRecord?
    }
}
