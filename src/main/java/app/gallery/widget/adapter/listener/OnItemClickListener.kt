package app.gallery.widget.adapter.listener

/** The list rows' typed click callback under the name the gallery's bucket list imports it by. */
typealias OnItemClickListener<T> = lib.cleanup.base.binder.BaseItemBinder.OnItemClickListener<T>
