package app.registry.callbacks

import app.data.record.SettingsRecord
import oo0O00.oO0oOo00.oO0oOo00.ooO0oo.o00ooO00_2

object NoopHandler : o00ooO00_2<Any?> {
    override fun accept(o: Any?) {
        // Only checks the type of the value
        val noop = o as SettingsRecord?
    }
}
