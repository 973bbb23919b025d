package app.config2

/*
 * The home menu's items as its data source makes them: a function's id is the item's type, and [UpdateInfo.isShown]
 * tells whether the home shows it.
 */

fun UpdateInfo(id: Int, isShown: Boolean): UpdateInfo = UpdateInfo(id).also { it.isShown = isShown }

fun DefaultUpdateInfo(id: Int, isShown: Boolean): DefaultUpdateInfo =
    DefaultUpdateInfo(id, 0L, false, false, 0).also { it.isShown = isShown }
