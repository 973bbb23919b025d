package app.base.arch.lifecycle.livedata.event

import android.os.Looper
import androidx.lifecycle.MutableLiveData

/** A live value that can be set from any thread ([update]: at once on the main thread, posted from another). */
open class Observable<T> : MutableLiveData<T>() {

    fun update(value: T) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            setValue(value)
        } else {
            postValue(value)
        }
    }

    /** The value held now. */
    fun current(): T? = value
}
