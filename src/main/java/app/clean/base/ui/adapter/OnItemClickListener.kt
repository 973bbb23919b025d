package app.clean.base.ui.adapter

/** The typed item click listener of the list binders, under the package the detail page's listeners import it from. */
typealias OnItemClickListener<T> = lib.cleanup.base.binder.BaseItemBinder.OnItemClickListener<T>
