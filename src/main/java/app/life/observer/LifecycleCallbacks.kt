package app.life.observer

/** A page's lifecycle callbacks. */
typealias LifecycleCallbacks = androidx.lifecycle.DefaultLifecycleObserver
