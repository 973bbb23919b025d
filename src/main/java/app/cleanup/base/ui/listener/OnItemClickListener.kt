package app.cleanup.base.ui.listener

/** The typed row click listener of the item binders under the name the gallery's thumbnail click imports. */
typealias OnItemClickListener<T> = lib.cleanup.base.binder.BaseItemBinder.OnItemClickListener<T>
