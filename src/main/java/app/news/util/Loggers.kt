package app.news.util

import app.common.log.Logger

/**
 * The loggers of the news pages.
 */
object Loggers {
    @JvmField
    val fragmentLogger: Logger = Logger.getLogger("NewsFragment")
}
