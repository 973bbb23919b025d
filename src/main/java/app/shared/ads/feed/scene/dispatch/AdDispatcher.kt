package app.shared.ads.feed.scene.dispatch

/** The feed page a lock page puts in its container: the route fragment's factory (as the lock screen page uses it). */
typealias AdDispatcher = app.ui.fragment.host.RouteFragment
