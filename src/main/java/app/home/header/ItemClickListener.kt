/*
 * Handles a click on a home list entry by having the fragment's view model act on the entry and
 * then refresh that position in the given data source.
 */
package app.home.header

import android.view.View
import app.common.adapter.OnItemClickListener
import app.scenes.model.SceneEntry
import lib.data.HomeDataSource

class ItemClickListener(
    private val fragment: HomeEntryHolder, private val outer: HomeDataSource
) : OnItemClickListener<Any?> {
    override fun onClick(v: View, position: Int, t: Any?) {
        // Null or any value that is not a SceneEntry makes this cast throw before either view
        // model call runs.
        with(t as SceneEntry) item@{
            with(fragment.homeFragment) {
                viewModel.onEntryClick(requireContext(), this@item)
                viewModel.refreshEntry(outer, position, this@item)
            }
        }
    }
}
