/*
 * Builds NewsFragment pages that carry the page index and tag in their arguments, and passes
 * verify on to the CacheHolder singleton. Creating an instance also calls
 * AppActivity.canLpShowWhenLocked(true).
 */
package app.ui.screen

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.model.Consumer
import app.news.cache.CacheHolder
import strings.codec.StringDecoder
import app.ui.fragment.host.FragmentProvider
import app.ui.screen.news.NewsFragment
import com.baidu.mobads.sdk.api.AppActivity

/**
 * 根据当前页码创建 Fragment 的工厂实现
 */
class ScreenFactory : FragmentProvider {
    override fun createFragment(index: Int, tag: String): Fragment {
        val bundle = Bundle()
        // NewsFragment.initData reads these two values back with the same decode calls.
        bundle.putInt(StringDecoder.decode(byteArrayOf(), 190), index)
        bundle.putString(StringDecoder.decode(byteArrayOf(), 58), tag)
        val fragment = NewsFragment()
        fragment.arguments = bundle
        return fragment
    }

    override fun verify(callback: Consumer<Boolean>) {
        CacheHolder.getInstance().check(callback)
    }

    init {
        AppActivity.canLpShowWhenLocked(true)
    }
}
