/*
 * View model that owns the currently displayed Guide so release() can dismiss it. It also holds a
 * lazily created DazibaoGuide.
 */
package app.news.scale.guide

import app.auth.session.refresh.SessionManager
import ui.binding.base.BaseViewModel
import com.mc.cpyr.guide.Guide
import com.vellafen.module.dazibao.manager.DazibaoGuide

class GuideManager : BaseViewModel() {
    val scope = lazy(DazibaoGuideFactory)
    var guide: Guide? = null

    override fun release() {
        guide?.dismiss()
    }

    object DazibaoGuideFactory : () -> DazibaoGuide {
        override fun invoke(): DazibaoGuide {
            return DazibaoGuide()
        }
    }

    fun hasValidUser(): Boolean {
        val adConfig = SessionManager.instance.session?.adConfig
        // A null session or null adConfig gives false. Otherwise the result is true only when
        // hasSdkType() is false.
        return adConfig != null && !adConfig.hasSdkType()
    }
}
