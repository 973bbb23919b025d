/*
 * Handles a click by sending an analytics event, then opening app settings through the tab adapter
 * that matches the pager's current fragment: entry 1 for ManagerFragment, entry 2 for
 * PopDownFragment, and entry 3 for any other fragment or none. A missing adapter entry does
 * nothing.
 */
package app.ui.search

import android.view.View
import androidx.fragment.app.Fragment
import app.cleanup.appmanager.AppManagerActivity
import app.ui.tracking.AnalyticsReporter
import strings.codec.StringDecoder

class TabClickListener(private val owner: AppManagerActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        AnalyticsReporter.sendIdEvent(StringDecoder.decode(byteArrayOf(), 255));
        val fragment: Fragment? = owner.pagerAdapter?.getCurrentFragment()
        if (fragment is ManagerFragment) {
            owner.viewModel.tabAdapters.get(1)?.openAppSettings()
        } else if (fragment is PopDownFragment) {
            owner.viewModel.tabAdapters.get(2)?.openAppSettings()
        } else {
            owner.viewModel.tabAdapters.get(3)?.openAppSettings()
        }
    }

}
