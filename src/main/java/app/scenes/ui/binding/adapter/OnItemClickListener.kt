package app.scenes.ui.binding.adapter

/** The typed item click listener of the scene lists: the list binders' own. */
typealias OnItemClickListener<T> = lib.cleanup.base.binder.BaseItemBinder.OnItemClickListener<T>
