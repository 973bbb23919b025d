package app.observable

import android.os.Looper
import androidx.lifecycle.MutableLiveData

/** An observable value; [record] sets it from any thread. */
open class ValueHolder<T>(initial: T) : MutableLiveData<T>(initial) {
    fun record(newValue: T) {
        if (Looper.myLooper() == Looper.getMainLooper()) value = newValue else postValue(newValue)
    }
}
