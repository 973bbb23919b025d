package app.scene.widget

import androidx.fragment.app.FragmentActivity
import app.settings.ContextHolder
import com.vellafen.sceneslib.manager.scenes.ScenesManager

/**
 * Reports startup and asks the scene manager to enter scene 12 for [activity].
 */
class SceneLaunchAction(
    private val activity: FragmentActivity,
) : () -> Any {
    override fun invoke(): Any {
        ContextHolder.reportStartup()
        ScenesManager.instance.enterSceneAsync(activity, 12)
        return true
    }
}
