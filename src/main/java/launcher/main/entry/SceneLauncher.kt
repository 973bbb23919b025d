/*
 * Starts the scene container activity with a scene's config as its extra, from any context.
 */
package launcher.main.entry

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.config2.ItemRecord
import m.ma.z.ScenesContainerActivity

/** Opens a scene's page with its config. */
object SceneLauncher {

    @JvmStatic
    fun startActivity(context: Context, config: ItemRecord) {
        val intent = Intent(context, ScenesContainerActivity::class.java)
            .putExtra(ScenesContainerActivity.KEY_SCENE, config)
        // Android requires FLAG_ACTIVITY_NEW_TASK when starting an activity from a context that is
        // not an activity, such as the application or a service.
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }
}
