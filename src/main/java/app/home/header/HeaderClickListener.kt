/*
 * Dispatches clicks on header items. The item is cast to UpdateInfo, then sent to the tools view
 * model if it is also an IconItem, or to the home view model otherwise, with the host activity in
 * both cases. Afterwards the home view model always gets the adapter, position and item.
 */
package app.home.header

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.common.adapter.MediaAdapter
import app.config2.UpdateInfo
import app.tools.menu.ToolsViewModel
import app.ui.base.adapter.listener.OnItemClickListener
import cleanup.icon.model.IconItem

class HeaderClickListener(
    myBaseFragment: HeaderFragment,
    mediaAdapter: MediaAdapter
) :
    OnItemClickListener {
    private val fragmentHolder = myBaseFragment
    private val adapter = mediaAdapter

    override fun onClick(view: View, position: Int, item: Any) {
        // Any item that is not UpdateInfo makes this cast throw.
        val headerItem = item as UpdateInfo
        if (headerItem is IconItem) {
            val toolsViewModel: ToolsViewModel =
                fragmentHolder.homeFragment.viewModel.value as ToolsViewModel
            val activity: FragmentActivity = fragmentHolder.homeFragment.requireActivity()
            toolsViewModel.onToolClick(activity, headerItem)
        } else {
            val homeViewModel = fragmentHolder.homeFragment.homeViewModel
            val activity: FragmentActivity = fragmentHolder.homeFragment.requireActivity()
            homeViewModel.onItemClick(activity, headerItem)
        }
        fragmentHolder.homeFragment.homeViewModel
            .notifyItemClicked(adapter, position, headerItem)
    }
}
