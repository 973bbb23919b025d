package common.lifecycle

import androidx.lifecycle.MutableLiveData

/** LiveData the junk scan publishes its progress through; both forms post, as the scan runs off the main thread. */
class LiveValue<T> : MutableLiveData<T>() {

    fun post(value: T) = postValue(value)

    fun insert(value: T) = postValue(value)
}
