/*
 * Holds one process-wide instance with a concurrent set of listeners.
 */
package app.registry.holder

import java.util.concurrent.CopyOnWriteArraySet

class ServiceHolder {
    val listeners = CopyOnWriteArraySet<Any>()

    companion object {
        // SYNCHRONIZED makes concurrent first accesses create exactly one instance. The set
        // ignores duplicate listeners.
        private val lazyInstance = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ServiceHolder() }
        val instance: ServiceHolder by lazyInstance
    }
}
