package app.lib.lifecycle.ext.observer.safe

import androidx.lifecycle.Observer

/** An observer whose [block] may throw: the error is printed, the observed value goes on. */
class SafeObserver<T>(private val block: (T) -> Unit) : Observer<T> {
    override fun onChanged(value: T) {
        try {
            block(value)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
}
