/*
 * Defines a tab item of type 1000 whose key, fragment source and screen-view name each come from a
 * decoded string. Its create() returns null after writing a value into the key-value store, and
 * isSelect() reports the tab as never selected.
 */
package app.main.tabs

import androidx.fragment.app.Fragment
import app.bootstrap.ListenerDispatcher
import app.storage.kv.KvStore as MmkvHolder
import app.news.loader.FragmentSource
import app.tabs.newtab.item.TabItem
import CoroutineBuilders.base.view.holder.ListViewHolder
import cn.rkandroidkke.fgkctsaio.R

class FifthTab: TabItem() {
    override fun getType(): Int = 1000

    /**
     * Despite the name, this returns a drawable resource id, not a string id.
     */
    override fun getTitleRes(): Int = R.drawable.q48

    override fun getTabKey(): String {
        return app.util.text.codec.strings.StringDecoder.decode(byteArrayOf(),
            182
        )
    }

    override fun create(): Fragment? {
        // Each call writes the integer 2 under the decoded key and replaces any earlier value
        // there. The write comes before the null return, so it runs every time create() is called.
        MmkvHolder.getInstance().mmkv.encode(decoding.text.StringDecoder.decode(byteArrayOf(), 0), 2)
        return null
    }

    override fun getFragmentProvider(): ListViewHolder<Fragment> {
        return FragmentSource(decoding.text.StringDecoder.decode(
            byteArrayOf(),
            180
        ))
    }

    override fun register() {
        ListenerDispatcher.onScreenView(decoding.text.StringDecoder.decode(byteArrayOf(), 60))
    }

    override fun isSelect(): Boolean = false
}
