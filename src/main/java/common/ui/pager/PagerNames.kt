package common.ui.pager

/** The fragment pager adapter and the fragment manager it is given, under the names the sort pager uses. */
typealias BaseFragmentPagerAdapter = androidx.fragment.app.FragmentPagerAdapter
typealias AdTarget = androidx.fragment.app.FragmentManager
