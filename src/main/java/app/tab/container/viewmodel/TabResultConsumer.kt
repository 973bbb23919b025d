/*
 * Applies a loaded Result2 to the owning TabContainerFragment's views. When the result holds a
 * fragment, it is placed in fragmentContainer through the owner's child fragment manager. When it
 * holds none, the tab bar is shown, the empty view is hidden and the message goes into errorText.
 */
package app.tab.container.viewmodel

import android.view.View
import androidx.fragment.app.Fragment
import app.crash.report.FragmentNavigator
import app.model.Consumer
import app.model.Result2
import app.tab.container.binding.TabContainerBinding

class TabResultConsumer<T>(val owner: TabContainerFragment) :
    Consumer<Result2<Fragment>> {
    override fun accept(result: Result2<Fragment>) {
        val fragment = result.value()
        if (fragment != null) {
            val binding = owner.binding as TabContainerBinding
            o00ooO00.o00ooOO0.o00ooO00.oO0oOo00.oO0oOo00.oo000oo0(byteArrayOf(), 223, binding.tabBarLayout, 8)
            FragmentNavigator.showFragment(
                owner.childFragmentManager,
                fragment,
                binding.fragmentContainer.id,
                ""
            )
        } else {
            owner.showTabBar()
            val binding = owner.binding as TabContainerBinding
            binding.emptyView.visibility = View.GONE
            // A null message leaves errorText blank rather than showing the text "null".
            binding.errorText.text = result.message() ?: ""
        }
    }
}
