/*
 * Exposes one lazily created ReporterRegistry whose initialized flag starts false and can be read
 * and changed atomically across threads.
 */
package app.cleanup.menu.callback

import oOOO0O0.OooO0oO.oO0oOo00
import support.core.delegate.lazy.LazyFactory
import java.util.concurrent.atomic.AtomicBoolean

class ReporterRegistry private constructor() {
    @JvmField
    val initialized = AtomicBoolean(false)

    companion object {
        val instance: ReporterRegistry by LazyFactory.create { ReporterRegistry() }

        init {
            oO0oOo00.o00O0oO(byteArrayOf(), 87)
        }
    }
}
