/*
 * Prints to android.util.Log under the tag getTag returns, which is null unless a subclass
 * overrides it, and puts the caller's tag before each message. Each level has a two-argument form
 * that passes a null throwable on to its three-argument form. log, logDebug and logWarn forward to
 * info, debug and warn. The companion's static forms take the logger first and print through it.
 */
package app.log3

import android.util.Log

/**
 * A logger that prints under the tag its subclass gives, each line led by the caller's own tag.
 */
abstract class TaggedLogger {

    open fun getTag(): String? = null

    fun info(tag: String?, message: String?) = info(tag, message, null)

    fun info(tag: String?, message: String?, throwable: Throwable?) {
        // The printed line is the caller's tag, a space and the message, so info("Feed", "loaded")
        // prints "Feed loaded". A null tag or message prints as the word null.
        Log.i(getTag(), "$tag $message", throwable)
    }

    fun debug(tag: String?, message: String?) = debug(tag, message, null)

    fun debug(tag: String?, message: String?, throwable: Throwable?) {
        Log.d(getTag(), "$tag $message", throwable)
    }

    fun warn(tag: String?, message: String?) = warn(tag, message, null)

    fun warn(tag: String?, message: String?, throwable: Throwable?) {
        Log.w(getTag(), "$tag $message", throwable)
    }

    fun error(tag: String?, message: String?) = error(tag, message, null)

    fun error(tag: String?, message: String?, throwable: Throwable?) {
        Log.e(getTag(), "$tag $message", throwable)
    }

    fun log(tag: String?, message: String?) = info(tag, message)

    fun logDebug(tag: String?, message: String?) = debug(tag, message)

    fun logWarn(tag: String?, message: String?) = warn(tag, message)

    /** The static forms: the logger to print with comes first. */
    companion object : TaggedLogger() {
        @JvmStatic
        fun info(logger: TaggedLogger, tag: String?, message: String?) = logger.info(tag, message)

        @JvmStatic
        fun error(logger: TaggedLogger, tag: String?, message: String?) = logger.error(tag, message)

        @JvmStatic
        fun info(logger: TaggedLogger, tag: String?, message: String?, throwable: Throwable?, mask: Int, marker: Any?) =
            logger.info(tag, message, throwable)

        // Reached from Java as info$default. mask and marker are not read, so it prints exactly as
        // logger.info(tag, message, throwable), the same as the six-argument info above.
        @JvmStatic
        @JvmName("info\$default")
        fun infoDefault(logger: TaggedLogger, tag: String?, message: String?, throwable: Throwable?, mask: Int, marker: Any?) =
            logger.info(tag, message, throwable)
    }
}
