package app.log.base

import app.common.log.Logger
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.locks.ReentrantReadWriteLock

/**
 * The xlog side of logging: tagged loggers, and the lock that writes hold while the log files are copied.
 */
object LogManager {

    /** Writes take the read lock; copying the log files takes the write lock. */
    @JvmField
    val lock = ReentrantReadWriteLock()

    @JvmField
    val IMPL_LOCK: ReentrantReadWriteLock = lock

    /** Runs after the log files have been copied. */
    @JvmField
    @Volatile
    var afterDump: Runnable? = null

    private val loggers = ConcurrentHashMap<String, TagLogger>()

    @JvmStatic
    fun getLogger(name: String): TagLogger = loggers.getOrPut(name) { TagLogger(name) }

    @JvmStatic
    fun tag(name: String): TagLogger = getLogger(name)

    class TagLogger(tag: String) : Logger(tag) {
        val name: String
            get() = tag

        fun error(throwable: Throwable?, format: String, vararg args: Any?) =
            super.error(throwable, String.format(format, *args) as Any)
    }
}
