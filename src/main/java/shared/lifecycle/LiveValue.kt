package shared.lifecycle

import androidx.lifecycle.MutableLiveData

/** A value that pages observe; set on the main thread. */
open class LiveValue<T> : MutableLiveData<T> {
    constructor() : super()

    constructor(value: T) : super(value)
}
