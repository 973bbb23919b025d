package support.observable

/** The tools list's observable value: a live value. */
typealias ObservableValue<T> = androidx.lifecycle.MutableLiveData<T>
