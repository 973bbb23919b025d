package com.base.lifecycle.core.display.util

/** The screen's size: the app's screen helper. */
typealias ScreenMetrics = base.util.ScreenUtils
