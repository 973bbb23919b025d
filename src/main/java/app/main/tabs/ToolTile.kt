/*
 * Defines the type-400 tab tile, which keeps the inherited isSelectable, gets its fragment through
 * a FragmentSource observable and reports a screen view on register.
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

class ToolTile : TabItem() {
    override fun getType(): Int = 400

    override fun getTitleRes(): Int = R.drawable.fz3

    /**
     * The unaliased StringDecoder name used here refers to the same class as ByteStringDecoder.
     */
    override fun getTabKey(): String = StringDecoder.decode(byteArrayOf(), 68)

    override fun createFragment(): Fragment? {
        return null
    }

    override fun getFragmentProvider(): Observable<Fragment> {
        return FragmentSource(ByteStringDecoder.decode(byteArrayOf(), 54))
    }


    override fun register() {
        ListenerDispatcher.onScreenView(StringDecoder.decode(byteArrayOf(), 20))
    }
}
