/*
 * Turns the current battery percentage into a remaining-time text when the card is constructed,
 * and reuses that text in the card entry, where the part made of the value and the appended
 * character is coloured. It also supplies two tip entries, each of which suspends for 700 ms and
 * then returns true; the first also reports an event before waiting.
 */
package app.news.popup

import android.graphics.Color
import cn.app.main.R.drawable as PopupConstants
import strings.codec.StringDecoder as ByteDecoder
import app.device.BatteryInfo
import app.launcher.model.AppGroup
import app.launcher.model.MenuEntry
import app.launcher.model.NewsTipConfig
import app.news.base.AdChecker
import strings.codec.StringDecoder
import kotlinx.coroutines.delay
import java.util.concurrent.TimeUnit

class CountdownCard : AdChecker() {

    val remainingText: String

    init {
        // Full runtime scaled by the current percentage, split into hours and minutes
        val totalMs = TimeUnit.HOURS.toMillis(27) + TimeUnit.MINUTES.toMillis(13)
        // Rounding applies to milliseconds, and the integer divisions then drop partial minutes;
        // at 50 percent, 97,980,000 ms becomes 48,990,000 ms, or 816 minutes.
        val totalMinutes = Math.round(totalMs.toDouble() * BatteryInfo.status.percent / 100.0) / 1000L / 60L
        val hours = totalMinutes / 60
        // This is the remainder after whole hours; 816 minutes gives 13 hours and 36 minutes.
        val minutes = totalMinutes - hours * 60
        remainingText = if (hours > 0) {
            hours.toString() + StringDecoder.decode(byteArrayOf(), 181) + minutes.toString() + ""
        } else {
            // Below one hour, only the minutes are shown, with no hour part.
            minutes.toString() + ""
        }
    }

    override fun getViewType(): Int = PopupConstants.news_tp_pop_power_out

    override fun buildCard(): MenuEntry {
        // The highlight call receives the same remaining text plus the appended character as the
        // substring to colour, so both must stay in step.
        val item = MenuEntry(
            4,
            ByteDecoder.decode(byteArrayOf(), 76),
            ByteDecoder.decode(byteArrayOf(), 220),
            "",
            StringDecoder.decode(byteArrayOf(), 124),
            ByteDecoder.decode(byteArrayOf(), 202),
            app.net.wifi.Source2.highlight(
                "" + ByteDecoder.decode(byteArrayOf(), 42) + remainingText + '钟' + "",
                arrayOf("" + remainingText + '钟' + ""),
                Color.parseColor(StringDecoder.decode(byteArrayOf(), 57))
            ),
            ByteDecoder.decode(byteArrayOf(), 251),
            ""
        )
        item.selectedIndex = 14
        return item
    }

    override fun loadItems(): AppGroup {
        val items = mutableListOf<NewsTipConfig>()
        items += NewsTipConfig(
            StringDecoder.decode(byteArrayOf(), 23),
            {
                reporter().report(ByteDecoder.decode(byteArrayOf(), 190))
                // Because delay suspends rather than blocks, this lambda must run inside a
                // coroutine.
                delay(700)
                true
            }
        )
        items += NewsTipConfig(
            StringDecoder.decode(byteArrayOf(), 169),
            {
                delay(700)
                true
            }
        )
        return AppGroup(
            day = ByteDecoder.decode(byteArrayOf(), 78),
            detail = "",
            appList = items
        )
    }
}
