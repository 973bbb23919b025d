package app.gallery.preview

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import gallery.recycled.RecycledActivity

/**
 * Pager adapter whose pages are the fragments in items and whose tab titles come from titles at
 * the same index.
 */
class TabFragmentAdapter(
    activity: RecycledActivity,
    val items: ArrayList<*>,
    val titles: List<*>,
    fm: FragmentManager,
    behavior: Int
) : androidx.fragment.app.FragmentStatePagerAdapter(fm, behavior) {
    override fun getCount(): Int {
        return items.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // titles must be at least as long as items, because the page count is taken from items
        // alone.
        return titles[position] as CharSequence?
    }

    override fun getItem(position: Int): Fragment {
        return items[position] as Fragment
    }
}
