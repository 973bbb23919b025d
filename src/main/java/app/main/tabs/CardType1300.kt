/*
 * Defines the tab card of type 1300, built like the other CardType tabs: a fixed type and
 * drawable, a screen-view report on register, and content from a FragmentSource.
 */
package app.main.tabs

import androidx.fragment.app.Fragment
import app.bootstrap.AppProxy
import app.bootstrap.ListenerDispatcher
import app.news.loader.FragmentSource
import app.tabs.newtab.item.TabItem
import cn.rkandroidkke.fgkctsaio.R
import core.ui.list.holder.ListViewHolder

class CardType1300 : TabItem() {
    override fun getType(): Int =
        1300
    override fun getTitleRes(): Int =
        R.drawable.dly
    /**
     * Cacheable only while AppProxy.isEnabled is false; once that flag is on, this card asks not
     * to be cached.
     */
    override fun isCacheable(): Boolean =
        !AppProxy.isEnabled

    override fun register() {
        ListenerDispatcher
            .onScreenView(oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 250))
    }

    override fun createFragment(): Fragment? {
        return null
    }

    override fun getFragmentProvider(): ListViewHolder<Fragment> {
        return FragmentSource(oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 136))
    }

    override fun getTabKey(): String {
        return oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 127)
    }


}
