/*
 * Wraps a fixed Long in a Callable that returns it on every call.
 */
package app.config.remote

import java.util.concurrent.Callable

class LongResult<V>(@JvmField val value: Long) : Callable<Long> {
    override fun call(): Long = value
}
