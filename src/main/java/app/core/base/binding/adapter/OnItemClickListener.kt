package app.core.base.binding.adapter

/** The list binders' item click listener (BaseListAdapter's). */
typealias OnItemClickListener = ui.binding.BaseListAdapter.OnItemClickListener
