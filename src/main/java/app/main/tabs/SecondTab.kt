/*
 * Declares a tab item of type 101 with a drawable title and a decoded tab key. Its fragment comes
 * from a FragmentSource built from a decoded name. create() returns null, and register() reports a
 * screen view.
 */
package app.main.tabs

import androidx.fragment.app.Fragment
import app.bootstrap.ListenerDispatcher
import app.news.loader.FragmentSource
import app.tabs.newtab.item.TabItem
import CoroutineBuilders.base.view.holder.ListViewHolder
import cn.rkandroidkke.fgkctsaio.R

class SecondTab : TabItem() {

    override fun getType(): Int {
        return 101
    }

    /**
     * This returns a drawable id even though the method name suggests a title.
     */
    override fun getTitleRes(): Int {
        return R.drawable.k10
    }

    override fun getTabKey(): String {
        return app.util.text.codec.strings.StringDecoder.decode(byteArrayOf(),
            187
        )
    }

    override fun getFragmentProvider(): ListViewHolder<Fragment> {
        return FragmentSource(decoding.text.StringDecoder.decode(byteArrayOf(), 114))
    }

    override fun create(): Fragment? {
        return null
    }

    override fun register() {
        ListenerDispatcher.onScreenView(
            decoding.text.StringDecoder.decode(byteArrayOf(), 49)
        )
    }
}
