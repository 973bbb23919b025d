package app.observe

/** The observer the config and route holders are observed with: the lifecycle library's Observer. */
typealias ValueObserver<T> = androidx.lifecycle.Observer<T>
