/*
 * Describes a non-selectable tab tile of type 700 whose fragment arrives through a FragmentSource
 * observable rather than createFragment, and which reports a screen view on register.
 */
package app.main.tabs

import androidx.fragment.app.Fragment
import app.bootstrap.ListenerDispatcher
import app.news.loader.FragmentSource
import app.tabs.newtab.item.TabItem
import strings.codec.StringDecoder as ByteStringDecoder
import cn.rkandroidkke.fgkctsaio.R
import io.reactivex.rxjava3.core.Observable
import strings.codec.StringDecoder

class BannerTile : TabItem() {
    override fun getType(): Int = 700

    override fun getTitleRes(): Int = R.drawable.ybt

    /**
     * StringDecoder and its alias ByteStringDecoder name the same class, so the key, the source
     * string and the event name all come from one decoder.
     */
    override fun getTabKey(): String = ByteStringDecoder.decode(byteArrayOf(), 91)

    override fun isSelectable(): Boolean = false

    override fun createFragment(): Fragment? {
        return null
    }

    override fun getFragmentProvider(): Observable<Fragment> {
        return FragmentSource(StringDecoder.decode(byteArrayOf(), 215))
    }


    override fun register() {
        ListenerDispatcher.onScreenView(ByteStringDecoder.decode(byteArrayOf(), 200))
    }
}
