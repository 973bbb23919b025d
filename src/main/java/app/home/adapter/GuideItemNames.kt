package app.home.adapter

import app.config2.SceneItem
import app.scenes.guide.SceneGuideBase

/*
 * The landing guide row's names of a scene guide: its icon is the scene's function icon (getWarningIconRes(), which
 * each scene overrides with its own), its card's button text is the card's label, and the scene menu row's
 * description (desc) the card's description.
 */
val SceneGuideBase.iconRes: Int get() = getWarningIconRes()

val SceneItem.buttonText: CharSequence get() = label

val SceneItem.desc: CharSequence get() = description
