/*
 * Supplies the title, menu entry, tab list and fragment for a news popup built on NewsPopupBase.
 * createFragment wraps a BatterySceneFragment whose callback stores its third value into type
 * before passing the fragment and flag on. buildSection later reads type to choose how the tab
 * list is filled. Each tab pairs a decoded label with a suspend action that waits 700 ms and
 * reports true, and the first tab kills background apps before it waits.
 */
package app.news.popup

import androidx.fragment.app.Fragment
import cn.app.main.R.drawable as PopupConstants
import app.crash.report.ProcessUtils
import app.launcher.model.AppGroup
import app.launcher.model.MenuEntry
import app.launcher.model.NewsTipConfig
import app.model.ResultCallback
import app.news.NewsPopupBase
import app.scenes.click.BatterySceneFragment
import kotlinx.coroutines.delay
import strings.codec.StringDecoder as TextDecoder
import strings.codec.StringDecoder as ByteDecoder

class NewsPopupTabs : NewsPopupBase() {

    /**
     * Starts at 1 and is overwritten by the fragment callback. Only the value 2 is tested, in
     * buildSection.
     */
    var type: Int? = 1

    override fun getTitleResId(): Int {
        return PopupConstants.news_tp__pop_danliangxj
    }

    override fun createConfig(): MenuEntry {
        return MenuEntry(
            5,
            ByteDecoder.decode(byteArrayOf(), 87),
            TextDecoder.decodeString(byteArrayOf(), 50),
            "",
            TextDecoder.decodeString(byteArrayOf(), 108),
            TextDecoder.decodeString(byteArrayOf(), 250),
            ByteDecoder.decode(byteArrayOf(), 185),
            ByteDecoder.decode(byteArrayOf(), 127),
            TextDecoder.decodeString(byteArrayOf(), 175),
            false,
            512
        ).apply {
            // Both are set through apply on the new entry before it is returned.
            selectedIndex = 17
            setTooltip("")
        }
    }

    /**
     * Builds a fresh list on each call, so buildSection can add its items without sharing state
     * between calls.
     */
    fun buildTabs(): MutableList<NewsTipConfig> {
        val tabs = mutableListOf<NewsTipConfig>()
        tabs += NewsTipConfig(ByteDecoder.decode(byteArrayOf(), 86)) {
            ProcessUtils.killBackgroundApps()
            delay(700)
            true

        }
        tabs += NewsTipConfig(ByteDecoder.decode(byteArrayOf(), 16)) {
            delay(700)
            true

        }
        return tabs
    }

    override fun buildSection(): AppGroup {
        val tabs = mutableListOf<NewsTipConfig>()
        if (type == 2) {
            tabs += buildTabs()
        } else {
            tabs += buildTabs()
        }
        return AppGroup(
            TextDecoder.decodeString(byteArrayOf(), 80),
            "", tabs
        )
    }

    override fun createFragment(callback: ResultCallback<Fragment, Boolean>): Fragment {
        return BatterySceneFragment.newInstance { f, b, t ->
            type = t
            callback.onResult(f, b)
        }
    }
}
