package app.storage.files

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.crash.report.FragmentNavigator

/** Puts a fragment in a container view: [FragmentNavigator] under the name and call form these callers use. */
object FragmentSwitcher {

    @JvmStatic
    fun replaceFragment(manager: FragmentManager, fragment: Fragment, containerId: Int, tag: String) {
        FragmentNavigator.showFragment(manager, fragment, containerId, tag)
    }
}
