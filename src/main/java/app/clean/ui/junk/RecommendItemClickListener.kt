/*
 * Runs the action of a clicked recommendation, treating the item as a SceneGuideBase and passing
 * the container's context.
 */
package app.clean.ui.junk

import android.view.View
import app.scenes.guide.SceneGuideBase
import com.vellafen.module.viewContainer.RecommendViewContainer
import app.clean.adapter.BaseCleanupAdapter.BaseListAdapter.OnItemClickListener

class RecommendItemClickListener(private val container: RecommendViewContainer) : OnItemClickListener {
    override fun onItemClick(view: View, position: Int, item: Any?) {
        // Throws if item is null or another type.
        val guide = item as SceneGuideBase
        guide.handleAction(container.context)
    }
}
