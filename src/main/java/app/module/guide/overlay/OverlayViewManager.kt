package app.module.guide.overlay

/** The guide arrow shown over a button. */
typealias OverlayViewManager = app.ui.guide.GuideOverlay
