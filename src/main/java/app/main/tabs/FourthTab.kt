/*
 * Declares a tab item of type 701 with a drawable title, a decoded key, a FragmentSource built
 * from a decoded name, and a screen-view report in register(). create() returns null, and no
 * creation condition is overridden here.
 */
package app.main.tabs

import androidx.fragment.app.Fragment
import app.bootstrap.ListenerDispatcher
import app.news.loader.FragmentSource
import app.tabs.newtab.item.TabItem
import CoroutineBuilders.base.view.holder.ListViewHolder
import cn.rkandroidkke.fgkctsaio.R

class FourthTab: TabItem() {
    override fun getType(): Int = 701

    override fun getTitleRes(): Int = R.drawable.l_x

    override fun getTabKey(): String = decoding.text.StringDecoder.decode(byteArrayOf(), 216)

    override fun create(): Fragment? {
        return null
    }

    override fun getFragmentProvider(): ListViewHolder<Fragment> =
        FragmentSource(decoding.text.StringDecoder.decode(byteArrayOf(), 33))

    override fun register() {
        ListenerDispatcher.onScreenView(
            decoding.text.StringDecoder.decode(byteArrayOf(), 57)
        )
    }
}
