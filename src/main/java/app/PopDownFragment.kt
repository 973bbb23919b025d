package app

/** The owner whose lifecycle the network test's download follows (the test page's view). */
typealias PopDownFragment = androidx.lifecycle.LifecycleOwner
