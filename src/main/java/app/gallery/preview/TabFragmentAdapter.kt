package app.gallery.preview

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import gallery.recycled.RecycledActivity

class TabFragmentAdapter(
    activity: RecycledActivity,
    val items: ArrayList<*>,
    val titles: List<*>,
    fm: FragmentManager,
    behavior: Int
) : oOOO0O0.oOoOoooo.ooO0oo.ooOOoO00(fm, behavior) {
    override fun getCount(): Int {
        return items.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return titles[position] as CharSequence?
    }

    override fun oO0oOo00(position: Int): Fragment {
        return items[position] as Fragment
    }
}
