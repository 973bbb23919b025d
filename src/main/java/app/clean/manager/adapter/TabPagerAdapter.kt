package app.clean.manager.adapter

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import oOOO0O0.oOoOoooo.ooO0oo.o0o0O_2
import oOOO0O0.oOoOoooo.ooO0oo.ooOOoO00

class TabPagerAdapter(fm: o0o0O_2?, fragments: ArrayList<Fragment>) :
    ooOOoO00(fm!!) {
    lateinit var currentFragment: Fragment
    val fragments: List<Fragment> = fragments
    override fun getCount() = fragments.size

    override fun oO0oOo00(position: Int) = fragments[position]

    @Override
    override fun setPrimaryItem(container: ViewGroup, position: Int, fragment: Any) {
        currentFragment = fragment as Fragment
        super.setPrimaryItem(container, position, fragment)
    }
}
