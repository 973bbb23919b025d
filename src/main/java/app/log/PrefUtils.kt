package app.log

/** The home data's log: the app's default logger ([app.common.log.Logger.AdViewRegistry]). */
typealias PrefUtils = app.common.log.Logger.AdViewRegistry
