package app.analytics.event.ad.logging.core

/** The app's log-level switch ([app.common.util.CommonUtils]), under the name the about page's feedback link imports. */
typealias AdEventLogger = app.common.util.CommonUtils
