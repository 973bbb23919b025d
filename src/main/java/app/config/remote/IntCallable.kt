/*
 * Callable that hands back the same Int given at construction on every call.
 */
package app.config.remote

import java.util.concurrent.Callable

class IntCallable<V>(
    @JvmField val value: Int,
) : Callable<Int> {
    override fun call(): Int {
        return value
    }
}
