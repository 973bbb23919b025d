package lib.cleanup.recommend.model.entity

/** A recommended scene: the scene itself, as the clean page hands its recommended scenes on and their row click runs it. */
typealias RecommendItem = app.scenes.guide.SceneGuideBase
