package core.lifecycle

/** The web page's view model base: AndroidX's. */
typealias ViewModel = androidx.lifecycle.ViewModel

/** The page that hands its web view to a page listener (PageListener.onContextReady). */
typealias PopDownFragment = androidx.fragment.app.Fragment
