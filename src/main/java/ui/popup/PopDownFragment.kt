package ui.popup

/** The page that hands its web view to a page listener (PageListener.onContextReady). */
typealias PopDownFragment = core.lifecycle.PopDownFragment
