/*
 * Logs through android.util.Log under a tag: each level method maps to one Log call, and the many
 * other names forward to those. AdViewRegistry hands out one logger per tag from a concurrent map,
 * putting defaultTag in place of a null tag. Its static forms log through the default tag's logger
 * or a named tag's logger. The companion's static forms forward to AdViewRegistry, so a static
 * Logger.info call ends in the same Log.i as a registry logger's info. No logging method reads the
 * enabled flag; it only answers isEnabled.
 */
package app.common.log

import android.util.Log
import java.util.concurrent.ConcurrentHashMap

/**
 * The app's logger: one instance per tag, printing through android.util.Log,
 * and the static forms that log under a given or the default tag.
 */
open class Logger(@JvmField val tag: String) {

    /** What a tagged logger prints with. */
    interface Printer {
        /**
         * In AdViewRegistry.Logger, each method declared here is met by the base Logger's member
         * of the same name, so a Printer call prints as that member does.
         */
        fun log(message: Any?)
        fun d(message: Any?)
        fun debug(message: Any?)
        fun info(message: Any?)
        fun warn(message: Any?)
        fun error(message: Any?)
        fun error(throwable: Throwable?, message: Any?)
        fun verbose(message: Any?)
        fun i(message: Any?)
        fun w(message: Any?)
        fun e(message: Any?)
        fun e(throwable: Throwable?, message: Any?)
        fun v(message: Any?)
        fun record(message: Any?)
        fun show(message: Any?)
        fun print(message: Any?)
        fun println(message: Any?)
        fun write(message: Any?)
        fun put(message: Any?)
        fun log(tag: String?, message: Any?)
        fun report(throwable: Throwable?, message: Any?)

        /** [log] under the name the lock-screen popup calls. */
        fun track(message: Any?) = log(message)
    }

    /**
     * Adds nothing to Printer; AdViewRegistry.Logger implements both.
     */
    interface Tagged : Printer

    /**
     * log and info both write at info level, and "$message" turns a null message into the text
     * null.
     */
    fun log(message: Any?) { Log.i(tag, "$message") }
    fun d(message: Any?) { Log.d(tag, "$message") }
    fun debug(message: Any?) { Log.d(tag, "$message") }
    fun info(message: Any?) { Log.i(tag, "$message") }
    fun warn(message: Any?) { Log.w(tag, "$message") }
    fun error(message: Any?) { Log.e(tag, "$message") }
    /**
     * Log.e receives the throwable, which adds its stack trace to the line.
     */
    fun error(throwable: Throwable?, message: Any?) { Log.e(tag, "$message", throwable) }
    fun verbose(message: Any?) { Log.v(tag, "$message") }
    fun i(message: Any?) = info(message)
    fun w(message: Any?) = warn(message)
    fun e(message: Any?) = error(message)
    fun e(throwable: Throwable?, message: Any?) = error(throwable, message)
    fun v(message: Any?) = verbose(message)
    fun record(message: Any?) = log(message)
    fun show(message: Any?) = log(message)
    fun print(message: Any?) = log(message)
    fun println(message: Any?) = log(message)
    fun write(message: Any?) = log(message)
    fun put(message: Any?) = log(message)
    fun showMessage(message: Any?) = log(message)
    fun showError(message: Any?) = error(message)
    /**
     * The tag goes into the text, not the Log tag: tag "net" and message "up" on the "app" logger
     * print "net up" at info level under app.
     */
    fun log(tag: String?, message: Any?) = log("$tag $message")
    fun report(throwable: Throwable?, message: Any?) = error(throwable, message)

    override fun toString(): String = tag

    /** The registry of tagged loggers, and logging under its default tag. */
    object AdViewRegistry {
        /** The logger type handed out by the registry; it is what the printers are. */
        open class Logger(tag: String) : app.common.log.Logger(tag), Printer, Tagged

        /**
         * Holds one logger per tag for the process, and entries are never removed.
         */
        private val loggers = ConcurrentHashMap<String, Logger>()

        @JvmField
        @Volatile
        var defaultTag: String = "app"

        /** The set-up of the process's logging, once it has run. */
        @JvmField
        @Volatile
        var loggerSetup: Runnable? = null

        /**
         * A null tag means defaultTag as it is at this call. getOrPut on a ConcurrentMap goes
         * through putIfAbsent, so if two threads race, each tag still maps to one stored instance
         * even if a spare one is built.
         */
        @JvmStatic
        fun getLogger(tag: String?): Logger = loggers.getOrPut(tag ?: defaultTag) { Logger(tag ?: defaultTag) }
        @JvmStatic
        fun get(tag: String?): Logger = getLogger(tag)
        @JvmStatic
        fun create(tag: String?): Logger = getLogger(tag)
        @JvmStatic
        fun createLogger(tag: String?): Logger = getLogger(tag)
        @JvmStatic
        fun forTag(tag: String?): Logger = getLogger(tag)
        @JvmStatic
        fun logger(tag: String?): Logger = getLogger(tag)
        @JvmStatic
        fun tag(tag: String?): Logger = getLogger(tag)
        @JvmStatic
        fun of(tag: String?): Logger = getLogger(tag)
        @JvmStatic
        fun getAdView(tag: String?): Logger = getLogger(tag)
        /** The logger of the default tag. */
        @JvmStatic
        val instance: Logger
            get() = getLogger(defaultTag)
        /**
         * Reads defaultTag on every call. After defaultTag changes, these forms return that tag's
         * logger, while loggers made under the old tag stay in the map.
         */
        @JvmStatic
        fun instance(): Logger = instance
        @JvmStatic
        fun logger(): Logger = instance
        @JvmStatic
        val logger: Logger
            get() = instance
        @JvmStatic
        fun defaultLogger(): Logger = instance

        /**
         * Static forms without a tag go to the default tag's logger, and those with a tag go to
         * that tag's logger. Both log and println write at info level.
         */
        @JvmStatic
        fun log(message: Any?) = instance.log(message)
        @JvmStatic
        fun log(tag: String?, message: Any?) = getLogger(tag).log(message)
        @JvmStatic
        fun info(message: Any?) = instance.info(message)
        @JvmStatic
        fun info(tag: String?, message: Any?) = getLogger(tag).info(message)
        @JvmStatic
        fun debug(message: Any?) = instance.debug(message)
        @JvmStatic
        fun warn(message: Any?) = instance.warn(message)
        @JvmStatic
        fun error(message: Any?) = instance.error(message)
        @JvmStatic
        fun error(tag: String?, message: Any?) = getLogger(tag).error(message)
        /**
         * Each throwable form from here on ends in Log.e with the throwable, under the default
         * tag.
         */
        @JvmStatic
        fun error(throwable: Throwable?, message: Any?) = instance.error(throwable, message)
        @JvmStatic
        fun verbose(message: Any?) = instance.verbose(message)
        @JvmStatic
        fun println(message: Any?) = instance.log(message)
        @JvmStatic
        fun logError(message: Any?) = instance.error(message)
        @JvmStatic
        fun logError(throwable: Throwable?, message: Any?) = instance.error(throwable, message)
        @JvmStatic
        fun logException(throwable: Throwable?, message: Any?) = instance.error(throwable, message)
        @JvmStatic
        fun reportError(throwable: Throwable?, message: Any?) = instance.error(throwable, message)
        @JvmStatic
        fun logThrowable(throwable: Throwable?, message: Any?) = instance.error(throwable, message)
    }

    /**
     * These static forms create nothing of their own; each returns or calls a logger from
     * AdViewRegistry.
     */
    companion object {
        /** Whether the app logs in debug detail (set by the process's logger set-up). */
        @JvmField
        @Volatile
        var enabled: Boolean = false

        /**
         * Both isEnabled forms return the flag alone, which is false until something sets it. The
         * form taking a level ignores that level, so all levels get one answer.
         */
        fun isEnabled(): Boolean = enabled
        /** Whether lines of the given level are logged: all of them when the app logs in detail. */
        fun isEnabled(level: Int): Boolean = enabled

        fun getLogger(tag: String?): AdViewRegistry.Logger = AdViewRegistry.getLogger(tag)
        fun tag(tag: String?): AdViewRegistry.Logger = AdViewRegistry.getLogger(tag)
        fun create(tag: String?): AdViewRegistry.Logger = AdViewRegistry.getLogger(tag)
        fun of(tag: String?): AdViewRegistry.Logger = AdViewRegistry.getLogger(tag)
        /**
         * getInstance follows defaultTag in the same way as AdViewRegistry.instance.
         */
        fun getInstance(): AdViewRegistry.Logger = AdViewRegistry.instance
        fun scoped(tag: String?): AdViewRegistry.Logger = AdViewRegistry.getLogger(tag)

        /**
         * Tagless forms log under defaultTag, and so do the tagged forms when given a null tag.
         */
        fun log(message: Any?) = AdViewRegistry.log(message)
        fun log(tag: String?, message: Any?) = AdViewRegistry.log(tag, message)
        fun print(message: Any?) = AdViewRegistry.log(message)
        /**
         * d and debug write at debug level, while i, info and logInfo write at info level.
         */
        fun d(message: Any?) = AdViewRegistry.debug(message)
        fun d(tag: String?, message: Any?) = AdViewRegistry.getLogger(tag).debug(message)
        fun i(tag: String?, message: Any?) = AdViewRegistry.getLogger(tag).info(message)
        fun e(message: Any?) = AdViewRegistry.error(message)
        fun e(throwable: Throwable?, message: Any?) = AdViewRegistry.error(throwable, message)
        fun debug(message: Any?) = AdViewRegistry.debug(message)
        fun info(message: Any?) = AdViewRegistry.info(message)
        fun warn(message: Any?) = AdViewRegistry.warn(message)
        fun verbose(message: Any?) = AdViewRegistry.verbose(message)
        fun error(throwable: Throwable?, message: Any?) = AdViewRegistry.error(throwable, message)
        fun logInfo(message: Any?) = AdViewRegistry.info(message)
        fun logInfo(tag: String?, message: Any?) = AdViewRegistry.info(tag, message)
        fun logDebug(tag: String?, message: Any?) = AdViewRegistry.getLogger(tag).debug(message)
        fun logError(message: Any?) = AdViewRegistry.error(message)
        fun logError(tag: String?, message: Any?) = AdViewRegistry.error(tag, message)
        fun logError(throwable: Throwable?, message: Any?) = AdViewRegistry.error(throwable, message)
        /**
         * Writes the message at debug level through the given tag's logger.
         */
        fun TagType2(tag: String?, message: Any?) = AdViewRegistry.getLogger(tag).debug(message)
    }
}
