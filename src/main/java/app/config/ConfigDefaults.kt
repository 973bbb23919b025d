package app.config

import app.common.log.Logger
import java.util.concurrent.Callable

/** The logger a config's options (ConfigOptions) give when none is passed: the app's default logger. */
object DefaultLoggerFactory : Callable<Logger> {
    override fun call(): Logger = Logger.AdViewRegistry.getLogger(null)
}

/** The name a config's options (ConfigOptions) give when no provider is passed: none, an empty name. */
object DefaultNameProvider : Callable<String> {
    override fun call(): String = ""
}
