/*
 * Writes a tag and message, joined by one space, through one shared logger.
 */
package app.log2

import o00ooO00.o00OOO.ooo0OoO.oO0oOo00.o00OOO.oOoo0oO.ooo0OoO

object Logger {
    private val logger: ooo0OoO.o00OOO = ooo0OoO.o00oO0o(oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 213))
    fun log(tag: String, content: String) = logger.ooO0oo(tag + " " + content)
}
