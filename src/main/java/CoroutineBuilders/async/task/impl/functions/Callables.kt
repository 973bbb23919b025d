package CoroutineBuilders.async.task.impl.functions

import io.reactivex.rxjava3.functions.Supplier

object Callables {
    /** A supplier of one fixed value. */
    class ConstantValue<T>(private val value: T) : Supplier<T> {
        override fun get(): T = value
    }
}
