/*
 * Routes a tap on a home menu entry. IconItem entries go to the tools view model held in the host
 * fragment's live data, and other entries go to the fragment's tool router. Every tap is then also
 * passed with its position to the router's handleItemClick for the given MediaAdapter.
 */
package app.home.header

import android.view.View
import app.config2.UpdateInfo
import app.media.MediaAdapter
import app.tools.menu.ToolsViewModel
import cleanup.icon.model.IconItem
import com.vellafen.vest.green4cleanup.ui.HomeFragment
import ui.binding.BaseListAdapter

class HomeItemClickListener(
    val fragmentHolder: HomeFragmentHolder,
    val adapter: MediaAdapter
) : BaseListAdapter.OnItemClickListener {

    override fun onItemClick(view: View, position: Int, item: Any) {
        // An item that is not an UpdateInfo fails this cast with a ClassCastException.
        val menuItem = item as UpdateInfo

        if (menuItem is IconItem) {
            (fragmentHolder.host.toolsLiveData.value as ToolsViewModel)
                .onToolClick(fragmentHolder.host.requireActivity(), menuItem)
        } else {
            HomeFragment.getToolRouter(fragmentHolder.host).onToolClick(
                fragmentHolder.host.requireActivity(),
                menuItem
            )
        }

        HomeFragment.getToolRouter(fragmentHolder.host).handleItemClick(
            adapter,
            position,
            menuItem
        )
    }
}
