package app.kit.core.home.tabs.view

import android.content.Context
import com.google.android.material.tabs.TabLayout
import app.tabs.newtab.item.TabItem

/** Makes the custom view of each tab of the main screen's tab bar; [creator] can be replaced. */
class TabViewFactory {

    /** Makes one tab's view. */
    fun interface Creator {
        fun createView(context: Context, tab: TabLayout.Tab, item: TabItem): Any
    }

    var creator: Creator = Creator { context, _, item -> ComponentHolder(context, item) }

    companion object {
        @JvmStatic
        val instance: TabViewFactory by lazy { TabViewFactory() }
    }
}
