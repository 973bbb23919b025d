package app.scenes.ui.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.crash.report.FragmentNavigator

/** Shows a page in a container view (FragmentNavigator under the name and call the junk page uses). */
object FragmentUtils {
    @JvmStatic
    fun addFragment(manager: FragmentManager, fragment: Fragment, containerId: Int, tag: String) =
        FragmentNavigator.showFragment(manager, fragment, containerId, tag)
}
