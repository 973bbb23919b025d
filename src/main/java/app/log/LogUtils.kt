package app.log

import app.log3.TaggedLogger

/** Logging in the call form the news feed's Java parts use: the logger first, then the caller's tag and the line. */
object LogUtils {
    /** Prints [message] under [tag] with [logger] ([mask] and [marker] are the default-argument form's, unused). */
    @JvmStatic
    fun log(logger: TaggedLogger, tag: String?, message: String?, throwable: Throwable?, mask: Int, marker: Any?) =
        logger.info(tag, message, throwable)
}
