package app.widget.anim

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View

/** Keeps a view's repeating fade (the lock pages' title), [duration] ms a round, so that its page can cancel it. */
class AnimatorHolder {
    var duration: Long = 1000L
    var animator: ObjectAnimator? = null

    fun start(view: View) {
        animator?.cancel()
        animator = ObjectAnimator.ofFloat(view, View.ALPHA, 1f, 0.4f, 1f).apply {
            duration = this@AnimatorHolder.duration
            repeatCount = ValueAnimator.INFINITE
            start()
        }
    }
}
