package app.ad.service

import app.common.log.Logger

/** The ad services' locator: here, their logger (the app's default logger). */
object ServiceLocator {
    val instance: ServiceLocator get() = this

    fun logger(): Logger.AdViewRegistry.Logger = Logger.AdViewRegistry.instance
}
