/*
 * Picks a random whole number from 1 to 10, turns it into text, builds a message template from it,
 * then sets the popup title and a message with that text highlighted in a parsed color.
 */
package app.news.popup

import android.graphics.Color
import app.net.wifi.Utils

/**
 * 生成 1-10 的随机数，设置标题并弹出带高亮的通知
 */
internal class RandomNoticeAction(private val host: Source2) {
    suspend fun run() {
        // The range is inclusive, so both 1 and 10 can be drawn.
        val countBuilder = StringBuilder().append((1..10).random())
        val n = o00ooO00.o00ooOO0.o00ooO00.oO0oOo00.oO0oOo00.oo000OoO(byteArrayOf(), 217, countBuilder)
        val builder = StringBuilder()
        o00ooO00.o00ooOO0.o00ooO00.oO0oOo00.oO0oOo00.o00Ooo(byteArrayOf(), 238, builder, n)
        val template = o00ooO00.o00ooOO0.o00ooO00.oO0oOo00.oO0oOo00.oo000OoO(byteArrayOf(), 87, builder)
        host.popup().setTitle(o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 141))
        host.popup().setMessage(
            Utils.highlight(
                template, arrayOf(n),
                Color.parseColor(oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 186))
            )
        )
    }
}
