/*
 * Another item-click listener whose callback does nothing with the index.
 */
package app.ui.search

import app.clean.manager.adapter.AppManagerAdapter

class EmptyIndexListenerAlt : AppManagerAdapter.OnItemClickListener {

    override fun onItemClick(index: Int) {}

}
