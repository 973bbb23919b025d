package cleanup.icon.model

/** A tool of the home menu as its data source makes it: the id is the tool's type; [isShown] whether it is shown. */
fun IconItem(id: Int, isShown: Boolean): IconItem = IconItem(id).also { it.isShown = isShown }
