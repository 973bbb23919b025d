/*
 * Accepts any ad result and discards it. The instance is exposed as a static field for Java
 * callers.
 */
package app.ixlalor

import app.ad.model.AdResult
import app.model.Consumer

class NoOpConsumer<T> : Consumer<AdResult<*>> {

    override fun accept(t: AdResult<*>) {}

    companion object {
        @JvmField
        val instance: NoOpConsumer<*> = NoOpConsumer<Any>()
    }
}
