package app.common.util

/** The app's log-level switch: a log of [level] is written when it is at least [logLevel] (all levels by default). */
object CommonUtils {

    @JvmField
    var logLevel: Int = 0

    @JvmStatic
    fun isLogEnabled(level: Int): Boolean = level >= logLevel
}
