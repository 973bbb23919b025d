package app.scene.widget

import androidx.fragment.app.FragmentActivity
import app.bootstrap.AppProxy
import app.settings.ContextHolder
import com.vellafen.sceneslib.manager.scenes.ScenesManager

/**
 * Reports startup and, unless [AppProxy] is enabled, asks the scene manager to enter scene 10
 * for [activity].
 */
class ConditionalSceneLaunch(
    private val activity: FragmentActivity,
) : () -> Any {
    override fun invoke(): Any {
        ContextHolder.reportStartup()
        if (!AppProxy.isEnabled()) {
            ScenesManager.instance.enterSceneAsync(activity, 10)
        }
        return true
    }
}
