/*
 * Opens the scene given at construction when the header is tapped, using the fragment's context; a
 * null id makes taps do nothing.
 */
package app.scenes.header

import android.view.View
import app.cache2.AppStore as EventTracker
import com.vellafen.sceneslib.manager.scenes.ScenesManager

class HeaderClickListener(@JvmField val fragment: LandingEntryFragment, @JvmField val sceneId: Int?) : View.OnClickListener {

    override fun onClick(view: View) {
        // For id 19 only, the cache refresh runs before the scene opens.
        if (sceneId == 19) {
            EventTracker.refreshCache()
        }
        if (this.sceneId != null) {
            ScenesManager.getInstance().openScene(fragment.requireContext(), this.sceneId)
        }
    }
}
