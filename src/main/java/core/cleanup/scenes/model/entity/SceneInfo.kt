package core.cleanup.scenes.model.entity

/** A scene as the clean page recommends it: the scene itself. */
typealias SceneInfo = app.scenes.guide.SceneGuideBase
