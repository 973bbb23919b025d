package app.scaffold.log

/** The splash's log: the app's default logger ([app.common.log.Logger.AdViewRegistry]). */
typealias AdEventLogger = app.common.log.Logger.AdViewRegistry
