/*
 * Feeds a fixed list of fragments to a pager, one page per list element in list order.
 */
package app.sort.popup

import androidx.fragment.app.Fragment
import common.ui.pager.AdTarget
import common.ui.pager.BaseFragmentPagerAdapter

/** ViewPager 的 Fragment 适配器 */
class SortPagerAdapter(val fragments: List<Fragment>, target: AdTarget) :
    BaseFragmentPagerAdapter(target, 1) {

    override fun getCount(): Int = fragments.size

    /**
     * A position outside the list throws from the list index.
     */
    override fun getItem(position: Int): Fragment = fragments[position]
}
