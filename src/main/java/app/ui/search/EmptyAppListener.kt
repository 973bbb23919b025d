/*
 * Click listener for the app list that ignores every click, including its position.
 */
package app.ui.search

import app.clean.manager.adapter.AppManagerAdapter

class EmptyAppListener : AppManagerAdapter.OnItemClickListener {
    override fun onItemClick(position: Int) {
    }
}
