/*
 * Sends each LogSink call, chosen by priority, to one shared tag logger. The message is built as
 * the caller's tag, a decoded constant and the text. Any level outside two to six is logged at
 * info.
 */
package app.log.impl

import strings.codec.StringDecoder as BuilderDecoder
import strings.codec.StringDecoder as ByteDecoder
import strings.codec.StringDecoder
import app.log.base.LogManager
import app.log3.LogSink
import com.tencent.mars.xlog.Log

/**
 * Log sink that forwards each priority level to a tagged XLog-backed logger.
 */
class LogImpl : LogSink {
    /**
     * Created on the first log call and then reused by every later call on this instance.
     */
    val logger: LogManager.TagLogger by lazy {
        LogManager.getLogger(StringDecoder.decode(byteArrayOf(), 219))
    }

    override fun log(level: Int, tag: String, msg: String, throwable: Throwable?) {
        // Levels follow the Android log priorities: 2 verbose, 3 debug, 4 info, 5 warn, 6 error.
        when (level) {
            3 -> logger.debug(BuilderDecoder.builderFor(tag).append(StringDecoder.decode(byteArrayOf(), 90)).append(msg).toString())
            4 -> logger.info(BuilderDecoder.builderFor(tag).append(StringDecoder.decode(byteArrayOf(), 76)).append(msg).toString())
            5 -> logger.warn(BuilderDecoder.builderFor(tag).append(StringDecoder.decode(byteArrayOf(), 50)).append(msg).toString())
            6 -> {
                // With a throwable, the tag and the message go to the error call as separate
                // arguments next to a decoded constant, instead of being joined into one string.
                if (throwable != null) {
                    logger.error(throwable, ByteDecoder.decode(byteArrayOf(), 177), tag, msg)
                } else {
                    logger.error(BuilderDecoder.builderFor(tag).append(ByteDecoder.decode(byteArrayOf(), 96)).append(msg).toString())
                }
            }
            // Verbose skips the tag logger's own methods and calls Log.v directly, using the
            // logger's name as the tag.
            2 -> {
                val tagLogger = logger
                val message = BuilderDecoder.builderFor(tag).append(ByteDecoder.decode(byteArrayOf(), 13)).append(msg).toString()
                // XLog writes run under the shared read lock.
                val lock = LogManager.lock
                lock.readLock().lock()
                // The finally block releases the read lock even when Log.v throws, so the lock is
                // never left held.
                try {
                    Log.v(tagLogger.name, message)
                } finally {
                    lock.readLock().unlock()
                }
            }
            else -> logger.info(BuilderDecoder.builderFor(tag).append(ByteDecoder.decode(byteArrayOf(), 89)).append(msg).toString())
        }
    }
}
