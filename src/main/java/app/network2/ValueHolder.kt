package app.network2

/**
 * Front object that hands its calls on to the implementation set in [value]; null until one is set.
 */
open class ValueHolder<T> {
    @Volatile
    var value: T? = null
}
