package app.bootstrap

/** The analytics dispatcher under the name the fragment router imports. */
typealias Analytics = ListenerDispatcher
