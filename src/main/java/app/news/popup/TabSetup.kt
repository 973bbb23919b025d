/*
 * Gives PackageSceneBase the parts of one scene: a default menu entry, a group of three timed
 * tips, the item loading and the fragment to show. Items sit in an AtomicReference that
 * hasEnoughItems reads, and the scene needs at least three of them. The second tip runs fetchItems
 * on the IO dispatcher before its delay.
 */
package app.news.popup

import androidx.fragment.app.Fragment
import app.model.ResultCallback
import strings.codec.StringDecoder as ByteStringDecoder
import app.launcher.model.AppGroup
import app.launcher.model.AppInfo
import app.launcher.model.MenuEntry
import app.launcher.model.NewsTipConfig
import app.news.popup.PackageSceneBase as AdChecker
import app.ui.scenes.ScenesFragment
import strings.codec.StringDecoder
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class TabSetup : AdChecker() {

    /**
     * Coroutines on different dispatchers can reach this value. It stays null until set, getItems
     * passes that null through, and hasEnoughItems counts it as size zero.
     */
    @JvmField
    val items: AtomicReference<List<AppInfo>> = AtomicReference()

    override fun createDefaultEntry() = MenuEntry(1,
        ByteStringDecoder.decode(byteArrayOf(), 18),
        ByteStringDecoder.decode(byteArrayOf(), 210),
        "", ByteStringDecoder.decode(byteArrayOf(), 74),
        ByteStringDecoder.decode(byteArrayOf(), 58),
        ByteStringDecoder.decode(byteArrayOf(), 204),
        StringDecoder.decode(byteArrayOf(), 238), ""
    ).apply {
        selectedIndex = 18
    }

    fun getItems() = items.get()
    override suspend fun loadItems(target: Any?) = withContext(Dispatchers.IO) { countItems(this@TabSetup) }
    /**
     * Each tip's suspend block waits 700 milliseconds and then returns true. Only the second block
     * does IO work first.
     */
    override fun buildTabs() = AppGroup(StringDecoder.decode(byteArrayOf(), 115), "",
        arrayListOf(NewsTipConfig(StringDecoder.decode(byteArrayOf(), 11), suspend {
            delay(700)
            true
        }), NewsTipConfig(StringDecoder.decode(byteArrayOf(), 235), suspend {
            withContext(Dispatchers.IO) { fetchItems(this@TabSetup) }
            delay(700)
            true
        }), NewsTipConfig(StringDecoder.decode(byteArrayOf(), 74), suspend {
            delay(700)
            true
        })))

    /**
     * Null or two items gives false, and three or more gives true.
     */
    override fun hasEnoughItems(target: Any?) = (getItems()?.size ?: 0) >= 3
    override fun createFragment(callback: ResultCallback<Fragment, Boolean>): Fragment =
        ScenesFragment().apply { resultCallback = callback }

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 122)
        }
    }
}
