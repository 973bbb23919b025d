package common.lifecycle

import androidx.lifecycle.MutableLiveData

/** An observable value: [current] reads it, [publish] sets it from any thread. */
open class ValueStore<T> : MutableLiveData<T>() {

    fun current(): T? = value

    fun publish(value: T) = postValue(value)
}
