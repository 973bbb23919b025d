package app.scenes.anim

import app.config2.EntryGroup
import app.scenes.guide.SceneGuideBase

/** The tasks a scene runs on its page: the card's landing task list. */
fun SceneGuideBase.getTasks(): EntryGroup? = getLandingConfig()
