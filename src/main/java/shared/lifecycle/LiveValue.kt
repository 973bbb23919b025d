package shared.lifecycle

import androidx.lifecycle.MutableLiveData

/** A value that pages observe; set on the main thread. */
open class LiveValue<T> : MutableLiveData<T> {
    constructor() : super()

    constructor(value: T) : super(value)

    /** Both forms post, as the junk scan publishes from its worker thread. */
    fun post(value: T) = postValue(value)

    fun insert(value: T) = postValue(value)

    fun get(): T? = value

    fun set(value: T) = setValue(value)

    fun update(value: T) = setValue(value)
}
