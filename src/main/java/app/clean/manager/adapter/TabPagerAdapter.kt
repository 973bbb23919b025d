/*
 * Serves a fixed list of fragments as pager pages and remembers in currentFragment the fragment
 * the pager last made primary. Because currentFragment is lateinit, reading it before the pager's
 * first setPrimaryItem call throws.
 */
package app.clean.manager.adapter

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class TabPagerAdapter(fm: FragmentManager?, fragments: ArrayList<Fragment>) :
    FragmentStatePagerAdapter(fm!!) {
    lateinit var currentFragment: Fragment
    val fragments: List<Fragment> = fragments
    override fun getCount() = fragments.size

    override fun getItem(position: Int) = fragments[position]

    @Override
    override fun setPrimaryItem(container: ViewGroup, position: Int, fragment: Any) {
        currentFragment = fragment as Fragment
        super.setPrimaryItem(container, position, fragment)
    }
}
