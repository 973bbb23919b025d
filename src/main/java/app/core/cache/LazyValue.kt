package app.core.cache

import java.util.concurrent.Callable
import kotlin.reflect.KProperty

/**
 * A value read once, on first use, from [callable]; where that gives null, from [defaultCallable].
 * Serves as a property delegate; a set value replaces it.
 */
open class LazyValue<T>(
    private val defaultCallable: Callable<T>,
    private val callable: Callable<T?>,
) {
    private var value: T? = null
    private var read = false

    @Synchronized
    fun get(): T {
        if (!read) {
            value = callable.call() ?: defaultCallable.call()
            read = true
        }
        @Suppress("UNCHECKED_CAST")
        return value as T
    }

    @Synchronized
    fun set(newValue: T) {
        value = newValue
        read = true
    }

    operator fun getValue(thisRef: Any?, property: KProperty<*>): T = get()

    operator fun setValue(thisRef: Any?, property: KProperty<*>, newValue: T) = set(newValue)
}
