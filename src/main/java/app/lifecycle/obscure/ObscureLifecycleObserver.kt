package app.lifecycle.obscure

/** A lifecycle observer with one method per event: AndroidX's DefaultLifecycleObserver. */
typealias ObscureLifecycleObserver = androidx.lifecycle.DefaultLifecycleObserver
