/*
 * Defines the tab card of type 500: a fixed type, a drawable title shared with CardType1500, a
 * screen-view report through ListenerDispatcher on register, and content served by a
 * FragmentSource.
 */
package app.main.tabs

import androidx.fragment.app.Fragment
import app.bootstrap.ListenerDispatcher
import app.news.loader.FragmentSource
import app.tabs.newtab.item.TabItem
import cn.rkandroidkke.fgkctsaio.R
import core.ui.list.holder.ListViewHolder

class CardType500 : TabItem() {
    override fun getType(): Int =
        500
    override fun getTitleRes(): Int =
        R.drawable.jc5

    override fun register() {
        ListenerDispatcher
            .onScreenView(oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 84))
    }

    /**
     * Returns null; the card's content comes from getFragmentProvider.
     */
    override fun createFragment(): Fragment? {
        return null
    }

    override fun getFragmentProvider(): ListViewHolder<Fragment> {
        return FragmentSource(oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 81))
    }

    override fun getTabKey(): String {
        return oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 98)
    }
}
