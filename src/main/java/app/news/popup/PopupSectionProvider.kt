/*
 * Supplies an AdChecker subclass with a drawable resource, a MenuEntry and an AppGroup of three
 * NewsTipConfig steps. Each step is a suspending lambda that waits 700 ms and returns true. The
 * first step also calls ProcessUtils.killBackgroundApps and writes text built from its result into
 * the menuEntry property's detail.
 */
package app.news.popup

import strings.codec.StringDecoder as StringAppender
import strings.codec.StringDecoder
import app.crash.report.ProcessUtils
import cn.app.main.R.drawable as PopupConstants
import app.launcher.main.ui.tools.adcheck.AdChecker
import app.launcher.model.AppGroup
import app.launcher.model.MenuEntry
import app.launcher.model.NewsTipConfig
import strings.codec.StringDecoder as TextDecoder
import kotlinx.coroutines.delay

class PopupSectionProvider : AdChecker() {

    override fun getResourceId(): Int = PopupConstants.news_tp_pop_sjncbz

    override fun createConfig(): MenuEntry {
        // detail starts empty here, and the first step in buildSections replaces it when that step
        // runs.
        val entry = MenuEntry(
            id = 1,
            title = TextDecoder.decode(byteArrayOf(), 77),
            description = TextDecoder.decode(byteArrayOf(), 103),
            detail = "",
            status = StringDecoder.decode(byteArrayOf(), 242),
            actionLabel = TextDecoder.decode(byteArrayOf(), 9),
            actionMessage = StringDecoder.decode(byteArrayOf(), 108),
            actionToastBg = TextDecoder.decode(byteArrayOf(), 103),
            actionToastText = ""
        )
        entry.selectedIndex = 5
        return entry
    }

    override fun buildSections(): AppGroup {
        val managementItems = mutableListOf(
            NewsTipConfig(TextDecoder.decode(byteArrayOf(), 156), {
                val freed = ProcessUtils.killBackgroundApps()
                val entry = menuEntry
                val builder = StringBuilder()
                // The freed count from killBackgroundApps goes into builder through appendDecoded,
                // and a second decoded string is appended after it before the whole text becomes
                // detail.
                StringAppender.appendDecoded(byteArrayOf(), 191, builder, freed)
                entry.detail = builder.append(TextDecoder.decode(byteArrayOf(), 77)).toString()
                // The pause comes after detail is set, so the new text is already in place before
                // the step returns true.
                delay(700L)
                true
            }),
            NewsTipConfig(StringDecoder.decode(byteArrayOf(), 9), {
                delay(700L)
                true
            }),
            NewsTipConfig(StringDecoder.decode(byteArrayOf(), 182), {
                delay(700L)
                true
            })
        )
        // The three items are passed in the order they were listed, with an empty second argument.
        return AppGroup(TextDecoder.decode(byteArrayOf(), 83), "", managementItems)
    }
}
