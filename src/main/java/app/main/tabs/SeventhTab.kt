/*
 * Declares a tab item of type 501 with a drawable title, a decoded key, and a FragmentSource built
 * from a decoded name. create() returns null, and register() reports a screen view under its own
 * decoded name.
 */
package app.main.tabs

import androidx.fragment.app.Fragment
import app.bootstrap.ListenerDispatcher
import app.news.loader.FragmentSource
import app.tabs.newtab.item.TabItem
import CoroutineBuilders.base.view.holder.ListViewHolder
import cn.rkandroidkke.fgkctsaio.R

class SeventhTab: TabItem() {
    override fun getType(): Int = 501

    override fun getTitleRes(): Int = R.drawable.jc5

    override fun getTabKey(): String = decoding.text.StringDecoder.decode(byteArrayOf(), 249)

    override fun getFragmentProvider(): ListViewHolder<Fragment> =
        FragmentSource(decoding.text.StringDecoder.decode(byteArrayOf(), 111))

    override fun create(): Fragment? {
        return null
    }

    override fun register() {
        ListenerDispatcher.onScreenView(
            decoding.text.StringDecoder.decode(byteArrayOf(), 109)
        )
    }
}
