package app.net.setup.splash.log

import app.log3.TaggedLogger

/** The tagged loggers' static debug form (the logger first), as the splash ad event tracker calls it. */
object AdLogger {
    @JvmStatic
    fun debug(logger: TaggedLogger, tag: String?, message: String?, throwable: Throwable?, mask: Int, marker: Any?) =
        logger.debug(tag, message, throwable)
}
