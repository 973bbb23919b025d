package o00ooO00.o00OOO.ooo0OoO.oO0oOo00.o00OOO.oOoo0oO

import app.common.log.Logger

/**
 * The tagged-logger factory under the shrunk name its callers give it (a class whose nested type is the tagged logger,
 * as the start-up tasks name it fully qualified): a logger by tag, and an error with its throwable.
 */
object ooo0OoO {
    @JvmStatic
    fun o00oO0o(tag: String): o00OOO = o00OOO(tag)

    @JvmStatic
    fun oO0oO0oO(throwable: Throwable?, message: String?) = Logger.error(throwable, message)

    /** The tagged logger: debug, info, warning, error, error with a throwable. */
    open class o00OOO(tag: String) : Logger(tag) {

        fun ooO0oo(message: String?) = d(message)

        fun oO0oOo00(message: String?) = i(message)

        fun o00oO0o(message: String?) = e(message)

        fun ooo0OoO(message: String?) = w(message)

        fun oOoo0oO(throwable: Throwable?, message: String?) = e(throwable, message)
    }
}
