/*
 * Defines the type-100 tab tile, whose selectability is decided at runtime from TypeCache; its
 * fragment comes through a FragmentSource observable, and it sends a screen-view event on
 * register.
 */
package app.main.tabs

import androidx.fragment.app.Fragment
import app.bootstrap.ListenerDispatcher
import app.news.loader.FragmentSource
import app.tabs.newtab.item.TabItem
import app.sync.cache.TypeCache
import strings.codec.StringDecoder as ByteStringDecoder
import cn.rkandroidkke.fgkctsaio.R
import io.reactivex.rxjava3.core.Observable

class RestrictedTile : TabItem() {

    override fun getType(): Int {
        return 100
    }

    override fun getTitleRes(): Int {
        return R.drawable.k10
    }

    override fun getTabKey(): String = ByteStringDecoder.decode(byteArrayOf(), 68)

    override fun isSelectable(): Boolean {
        val config = TypeCache.instance
        // Looks up the cached value for type 100; selection is allowed unless that value appears
        // in the exclusion list on the next line.
        val value = config.findValueByType(getType())
        return !listOf<Int>().contains(value)
    }


    override fun getFragmentProvider(): Observable<Fragment> {
        return FragmentSource(ByteStringDecoder.decode(byteArrayOf(), 209))
    }


    override fun createFragment(): Fragment? {
        return null;
    }

    override fun register() {
        ListenerDispatcher.onScreenView(ByteStringDecoder.decode(byteArrayOf(), 21))
    }
}
