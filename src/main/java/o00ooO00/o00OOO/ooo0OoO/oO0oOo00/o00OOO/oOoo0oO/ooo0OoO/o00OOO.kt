package o00ooO00.o00OOO.ooo0OoO.oO0oOo00.o00OOO.oOoo0oO.ooo0OoO

import app.common.log.Logger

/** The start-up tasks' tagged logger, under the shrunk name their code gives it: info, error, error with a throwable. */
open class o00OOO(tag: String) : Logger(tag) {

    fun oO0oOo00(message: String?) = i(message)

    fun o00oO0o(message: String?) = e(message)

    fun oOoo0oO(throwable: Throwable?, message: String?) = e(throwable, message)
}
