/*
 * Draws a random number from 1 to 10 and shows a popup message with that number highlighted,
 * without setting a title.
 */
package app.news.popup

import android.graphics.Color
import app.net.wifi.Utils

/**
 * 生成 1-10 的随机数，弹出带高亮的提示
 */
internal class RandomShowAction(private val host: Source2) {
    suspend fun run(): Boolean {
        val n = (1..10).random().toString()
        val builder = StringBuilder()
        o00ooO00.o00ooOO0.o00ooO00.oO0oOo00.oO0oOo00.o00Ooo(byteArrayOf(), 125, builder, n)
        val template = o00ooO00.o00ooOO0.o00ooO00.oO0oOo00.oO0oOo00.oOOOo00(byteArrayOf(), 190, builder)
        host.popup().showMessage(
            Utils.highlight(
                template, arrayOf(n),
                Color.parseColor(oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 226))
            )
        )
        // Returns true whenever the method completes normally.
        return true
    }
}
