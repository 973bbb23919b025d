package ui.binding.base

import androidx.lifecycle.Observer

/**
 * Finishes the given activity when the observed value is true, and it expects Boolean values.
 */
class FinishObserver<T>(val activity: BaseBindingActivity<*, *>) : Observer<T> {
    override fun onChanged(t: T) {
        if (t as Boolean)
            activity.finish()
    }
}
