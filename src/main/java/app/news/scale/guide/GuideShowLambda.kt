/*
 * Passes the manager's viewModelScope, the target view and a GuideBuildLambda to
 * GuideHelper.showGuide, and returns true whatever that call does.
 */
package app.news.scale.guide

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import app.ui.guide.GuideHelper

class GuideShowLambda(
    val manager: GuideManager,
    val view: View,
    val activity: FragmentActivity
) : Function0<Boolean> {

    override fun invoke(): Boolean {
        GuideHelper.showGuide(manager.viewModelScope, view, GuideBuildLambda(this))
        return true
    }
}
