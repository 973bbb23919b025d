package app.cooling.card

import app.scenes.guide.SceneGuideBase

/*
 * The QQ and WeChat cards mark themselves as not to be offered (their app is not installed, or there is little to
 * clean) under names of their own: it is the card's dismissed flag, which the recommendations skip.
 */

var SceneGuideBase.stopObservation: Boolean
    get() = isDismissed
    set(value) {
        isDismissed = value
    }

var SceneGuideBase.shouldShowHint: Boolean
    get() = isDismissed
    set(value) {
        isDismissed = value
    }
