package app.platform.system.info.display.metrics

/** The screen's size: the app's screen helper. */
typealias ScreenMetrics = base.util.ScreenUtils
