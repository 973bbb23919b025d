package app.ui.search

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/** Runs [onEnd] once the animation has ended. */
class AnimationEndListener(private val onEnd: () -> Unit) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        onEnd()
    }
}
