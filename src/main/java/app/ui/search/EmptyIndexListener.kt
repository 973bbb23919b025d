/*
 * Accepts item-click callbacks for an app list and ignores them.
 */
package app.ui.search

import app.clean.manager.adapter.AppManagerAdapter

class EmptyIndexListener : AppManagerAdapter.OnItemClickListener {

    override fun onItemClick(index: Int) {}

}
