/*
 * Defines the tab card of type 300. Besides the usual type, drawable, screen-view report and
 * FragmentSource content, it can switch off its own selectability based on a cached setting.
 */
package app.main.tabs

import androidx.fragment.app.Fragment
import app.bootstrap.ListenerDispatcher
import app.news.loader.FragmentSource
import app.sync.cache.TypeCache
import app.tabs.newtab.item.TabItem
import cn.rkandroidkke.fgkctsaio.R
import core.ui.list.holder.ListViewHolder

class CardType300 : TabItem() {
    override fun getType(): Int =
        300

    override fun getTitleRes(): Int =
        R.drawable.q48

    override fun register() {
        ListenerDispatcher
            .onScreenView(oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 44))
    }

    override fun createFragment(): Fragment? {
        return null
    }

    override fun getFragmentProvider(): ListViewHolder<Fragment> {
        return FragmentSource(o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 221))
    }

    override fun getTabKey(): String {
        return oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 234)
    }

    // Not selectable while the configured value for this type is one of these
    override fun isSelectable(): Boolean {
        val filters = listOf(4, 5, 6, 7, 8, 9, 10, 12, 13, 17, 18)
        val cfg = TypeCache.instance

        // TypeCache is read on every call, so a new cached value takes effect at once; for
        // example, a value of 7 for type 300 makes this false, while 11 or 3 keeps the card
        // selectable.
        return !filters.contains(
            cfg.findValueByType(getType())
        )
    }

}
