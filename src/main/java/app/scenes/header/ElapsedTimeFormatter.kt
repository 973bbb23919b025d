/*
 * Turns a millisecond count into a coarse elapsed-time string. It divides by unitMillis and then
 * by 60, 60 and 24, and returns at the first level that stays below its threshold. A day or more
 * yields the bare day count.
 */
package app.scenes.header

import androidx.lifecycle.MutableLiveData
import strings.codec.StringDecoder as BuilderDecoder
import strings.codec.StringDecoder
import ui.binding.base.BaseViewModel

class ElapsedTimeFormatter : BaseViewModel() {
    val smallSize = 1024L * 1024 * 2
    val mediumSize = smallSize * 150
    val largeSize = smallSize * 400
    val history = MutableLiveData<Long>()
    var unitMillis = 0L

    fun formatDuration(millis: Long): String? {
        // Zero or negative unitMillis returns early, so the division below never divides by zero.
        if (unitMillis <= 0) {
            return oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 206)
        }
        val unit = millis.div(unitMillis)
        if (unit < 1) {
            return StringDecoder.decode(byteArrayOf(), 202)
        }
        val min = unit.div(60)
        if (min < 1) {
            return BuilderDecoder.appendDecoded(byteArrayOf(), 2, StringBuilder().append(unit))
        }
        val hour = min.div(60)
        // For example, unitMillis 1000 and millis 90000 give unit 90, min 1 and hour 0, so this
        // branch appends 1.
        if (hour < 1) {
            return BuilderDecoder.appendDecodedText(byteArrayOf(), 205, StringBuilder().append(min))
        }
        val day = hour.div(24)
        if (day < 1) {
            return BuilderDecoder.appendDecoded(byteArrayOf(), 67, StringBuilder().append(hour))
        }
        return day.toString()
    }

    companion object {
        init {
            // Decoded once when the class is loaded; the result is not used.
            StringDecoder.decode(byteArrayOf(), 233)
        }
    }
}
