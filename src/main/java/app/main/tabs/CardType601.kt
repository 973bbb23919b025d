/*
 * Defines the tab card of type 601 with the same shape as the other CardType tabs: a fixed type
 * and drawable, a screen-view report on register, no fragment of its own, and content through a
 * FragmentSource.
 */
package app.main.tabs

import androidx.fragment.app.Fragment
import app.bootstrap.ListenerDispatcher
import app.news.loader.FragmentSource
import app.tabs.newtab.item.TabItem
import cn.rkandroidkke.fgkctsaio.R
import core.ui.list.holder.ListViewHolder

class CardType601 : TabItem() {
    override fun getType(): Int =
        601
    override fun getTitleRes(): Int =
        R.drawable.xqz
    /**
     * register only sends the screen-view report; it keeps no state in this card.
     */
    override fun register() {
        ListenerDispatcher
            .onScreenView(o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 76))
    }

    override fun createFragment(): Fragment? {
        return null
    }

    override fun getFragmentProvider(): ListViewHolder<Fragment> {
        return FragmentSource(o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 4))
    }

    override fun getTabKey(): String {
        return oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 83)
    }
}
