package app.cleanup.base.list.listener

/** The list binders' row click listener (ui.binding.BaseListAdapter) under the name the gallery rows import. */
typealias OnItemClickListener = ui.binding.BaseListAdapter.OnItemClickListener
