package ui.binding.adapter

/** The item click listener of the binding list adapters, under the package its listeners import it from. */
typealias OnItemClickListener = ui.binding.BaseListAdapter.OnItemClickListener
