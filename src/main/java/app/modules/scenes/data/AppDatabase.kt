package app.modules.scenes.data

/** A scene task (its name and its step) under the name the network test imports. */
typealias AppDatabase = app.config2.SceneCallback
