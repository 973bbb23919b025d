package app.clean.manager.cleanup.ui.appmanager

import android.widget.PopupWindow
import app.cleanup.appmanager.AppManagerActivity
import app.clean.manager.cleanup.R

/** When a tab's sort popup closes, the tab's arrow points down again. */
class ListViewHolder(private val activity: AppManagerActivity, private val type: String) : PopupWindow.OnDismissListener {
    override fun onDismiss() {
        AppManagerActivity.updateTabView(activity, R.drawable.app_manager_pop_up, activity.viewPager?.currentItem ?: 0)
    }
}
