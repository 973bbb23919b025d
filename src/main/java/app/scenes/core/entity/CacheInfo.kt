package app.scenes.core.entity

/** A scene card's information: the scene library's name for [app.config2.SceneItem]. */
typealias CacheInfo = app.config2.SceneItem
