package lib.host

/** The owner whose lifecycle an ad load follows (a fragment, its view or an activity): AndroidX's LifecycleOwner. */
typealias AdLoadListener = androidx.lifecycle.LifecycleOwner
