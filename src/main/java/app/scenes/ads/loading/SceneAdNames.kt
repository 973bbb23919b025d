package app.scenes.ads.loading

import app.config2.SceneItem
import app.scenes.guide.SceneGuideBase

/** The page's current scene, as the ad status callback reads it (the scene is set before its ad loads; unset, it throws). */
fun ScenesViewModel.getSceneOrThrow(): SceneGuideBase = getScene()

/** The scene's ad config: its card information, whose name the ad reports carry. */
fun SceneGuideBase.adConfig(): SceneItem = getSceneConfig()

/** The ad key that the scene's ad reports name: the scene card's name. */
val SceneItem.adKey: String get() = name
