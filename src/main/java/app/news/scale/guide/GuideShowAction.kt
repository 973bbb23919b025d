/*
 * Asks GuideHelper to show a guide at the anchor view within the manager's scope. It passes a
 * GuideSetupAction that builds the overlay, and it always returns true.
 */
package app.news.scale.guide

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.action.ActionUtils
import app.ui.guide.GuideHelper

class GuideShowAction(
    val owner: GuideManager,
    val anchorView: View,
    val activity: FragmentActivity
) : () -> Boolean {
    override fun invoke(): Boolean {
        GuideHelper.showGuide(
            ActionUtils.scopeOf(owner),
            anchorView,
            GuideSetupAction(this)
        )
        return true
    }
}
