package app.lifecycle.observer

/** A page's lifecycle callbacks. */
typealias PageLifecycleObserver = androidx.lifecycle.DefaultLifecycleObserver
