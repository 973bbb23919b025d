/*
 * Keeps the owner activity's pager and view model in step with its tab bar. Selecting a tab moves
 * the pager, clears cached data and sets a mode for the first two positions. Reselecting a tab
 * opens a popup chosen by the current fragment's type. The handler holds no state and reads
 * everything from the owner.
 */
package app.ui.search

import app.R
import com.google.android.material.tabs.TabLayout
import app.cleanup.appmanager.AppManagerActivity

class TabSelectionHandler(val owner: AppManagerActivity) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab?) {
        tab?.position?.let { position ->
            owner.viewPager?.setCurrentItem(position)
            // The cache is cleared before setMode runs, so the new mode starts empty. A null
            // data() skips the clear.
            AppManagerActivity.getViewModel(owner).cacheInfo.data()?.clear()
            // 根据选择的Tab项执行相应的操作
            when (position) {
                0 -> AppManagerActivity.getViewModel(owner).setMode(3, true)
                1 -> AppManagerActivity.getViewModel(owner).setMode(5, true)
            }
        }
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
        // A null adapter, or a fragment of any other type, makes reselection do nothing.
        val currentFragment = owner.pagerAdapter?.getCurrentFragment()
        when (currentFragment) {
            is AppFrequencyFragment -> {
                // The popup opens only when none exists or the current one is hidden, so repeated
                // reselection adds no second popup. The tab view updates either way.
                if (owner.popupWindow?.isShowing == false || owner.popupWindow == null) {
                    AppManagerActivity.showPopupWindow(owner, oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 72))
                }
                AppManagerActivity.updateTabView(owner, R.drawable.app_manager_pop_down, 0)
            }
            is AppSizeFragment -> {
                if (owner.popupWindow?.isShowing == false || owner.popupWindow == null) {
                    AppManagerActivity.showPopupWindow(owner, o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 145))
                }
                AppManagerActivity.updateTabView(owner, R.drawable.app_manager_pop_down, 0)
            }
            is InstallTimeFragment -> {
                if (owner.popupWindow?.isShowing == false || owner.popupWindow == null) {
                    AppManagerActivity.showPopupWindow(owner, oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 50))
                }
                // Unlike the other two branches, this one passes 1 as the last argument.
                AppManagerActivity.updateTabView(owner, R.drawable.app_manager_pop_down, 1)
            }
        }
    }

    /**
     * Unselecting needs no work because the next selection handles the pager and cache.
     */
    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }
}
