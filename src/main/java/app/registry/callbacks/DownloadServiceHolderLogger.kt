package app.registry.callbacks

import app.common.log.Logger

/** The logger the settings request's handlers report to, under the view model's name. */
fun DownloadServiceHolder.createLogger(): Logger = Logger.getLogger(DownloadServiceHolder::class.java.simpleName)
