package app.core.cleanup.home.menu.adapter

import app.config2.SceneItem
import app.config2.UpdateInfo
import cleanup.icon.model.IconItem

/** A menu entry's icon: the drawable its icon item keeps (iconRes), none for a plain entry. */
val UpdateInfo.icon: Int get() = (this as? IconItem)?.iconRes ?: 0

/** Refreshes a scene card's texts through its refresh callback (subItems), as the scene page does. */
fun SceneItem.refresh() {
    subItems?.invoke()
}
