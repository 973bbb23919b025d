package app.config2

/**
 * A menu entry with a scene type and an icon, as the scene menu row reads it (type, iconRes) and the sort settings keep
 * it: the icon menu item of cleanup.icon.model (an [UpdateInfo] with its icon) under the name these files give it.
 */
typealias ConfigParcel = cleanup.icon.model.IconItem
