/*
 * Supplies a ViewPager2 with pages from a fixed fragment list, one page per entry.
 */
package app.ad.feed

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.config.remote.AdSdkConfig
import app.sdk.cache.PageCache

class PageFragmentAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    val fragments: List<FeedFragment>,
    val host: PageCache,
    val pageListener: AdSdkConfig,
    val reverseOrder: Boolean): FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount() = fragments.size

    /**
     * Returns the list's own instance, so position must lie within 0 until fragments.size.
     */
    override fun createFragment(position: Int) = fragments[position]
}
