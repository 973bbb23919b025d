package core.livedata

import androidx.lifecycle.MutableLiveData

/** A live value that posts events (the fly animation's state subject). */
typealias EventLiveData<T> = MutableLiveData<T>
