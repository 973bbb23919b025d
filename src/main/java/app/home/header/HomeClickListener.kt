/*
 * Forwards a home list click to the fragment's view model as a scene click, passing the hosting
 * activity.
 */
package app.home.header

import android.view.View
import app.common.adapter.OnItemClickListener
import app.scenes.model.SceneItem

class HomeClickListener(private val fragment: HomeFragmentHolder) : OnItemClickListener<Any?> {
    override fun onClick(v: View, position: Int, t: Any?) {
        // Null or any value that is not a SceneItem makes this cast throw.
        with(t as SceneItem) item@{
            with(fragment.homeFragment) { viewModel.onSceneClick(requireActivity(), this@item) }
        }
    }
}
