package app.crash.report

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/** Shows a fragment in a container view: it takes the container's place. */
object FragmentNavigator {

    @JvmStatic
    fun showFragment(fragmentManager: FragmentManager, fragment: Fragment, containerId: Int, tag: String) {
        fragmentManager.beginTransaction()
            .replace(containerId, fragment, tag)
            .commitAllowingStateLoss()
    }
}
