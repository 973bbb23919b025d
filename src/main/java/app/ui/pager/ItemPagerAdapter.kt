/*
 * Feeds a fragment pager from tab items. update swaps in a copy of the list and notifies the
 * pager, which then asks getItemPosition where each live fragment went.
 */
package app.ui.pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.tabs.newtab.item.TabItem

/** The main screen's pager: one page per shown tab item, its fragment and its title. */
class ItemPagerAdapter(fragmentManager: FragmentManager) :
    FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    var items: List<TabItem> = emptyList()
        private set

    fun update(tabs: List<TabItem>) {
        items = ArrayList(tabs)
        notifyDataSetChanged()
    }

    override fun getItem(position: Int): Fragment = items[position].fragment!!

    /**
     * Ids follow the fragment's identity, so a moved tab keeps its id; a fragment missing from the
     * new list gets POSITION_NONE and is dropped.
     */
    override fun getItemId(position: Int): Long =
        System.identityHashCode(items[position].fragment).toLong()

    override fun getItemPosition(`object`: Any): Int {
        val index = items.indexOfFirst { it.fragment === `object` }
        return if (index >= 0) index else POSITION_NONE
    }

    override fun getCount(): Int = items.size

    override fun getPageTitle(position: Int): CharSequence = items[position].tag
}
