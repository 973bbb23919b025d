package app.log3

/**
 * Receives each log line with its priority (the android.util.Log levels).
 */
interface LogSink {
    fun log(level: Int, tag: String, msg: String, throwable: Throwable?)
}
