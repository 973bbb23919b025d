/*
 * Defines the type-600 tab tile, which keeps the inherited isSelectable, loads its fragment from a
 * FragmentSource observable and sends a screen-view event when registered.
 */
package app.main.tabs

import androidx.fragment.app.Fragment
import app.bootstrap.ListenerDispatcher
import app.news.loader.FragmentSource
import app.tabs.newtab.item.TabItem
import strings.codec.StringDecoder as ByteStringDecoder
import cn.rkandroidkke.fgkctsaio.R
import io.reactivex.rxjava3.core.Observable

class PromoTile : TabItem() {
    override fun getType(): Int = 600

    override fun getTitleRes(): Int = R.drawable.xqz

    override fun getTabKey(): String = ByteStringDecoder.decode(byteArrayOf(), 33)

    override fun createFragment(): Fragment? {
        return null
    }

    override fun getFragmentProvider(): Observable<Fragment> {
        // Each call builds a new FragmentSource from a freshly decoded string.
        return FragmentSource(ByteStringDecoder.decode(byteArrayOf(), 34))
    }


    override fun register() {
        ListenerDispatcher.onScreenView(ByteStringDecoder.decode(byteArrayOf(), 17))
    }
}
