/*
 * Removes the flying image from its parent when the animation finishes and notifies two optional
 * listeners. The end notification passes the constructor's ValueAnimator, not the event's
 * animation.
 */
package app.anim.fly

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.ViewGroup
import android.widget.ImageView

class ViewRemovalAnimatorListener(
    private val parent: ViewGroup,
    private val image: ImageView,
    private val endCallback: FlyAnimUtil.FlyListener?,
    private val animator: ValueAnimator,
    private val startCallback: FlyAnimUtil.FlyListener?
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        startCallback?.onAnimationEnd(animation)
    }

    override fun onAnimationEnd(animation: Animator) {
        parent.removeView(image)
        endCallback?.onAnimationStart(animator)
    }

    /**
     * Android also calls onAnimationEnd after a cancel, so removal still happens without handling
     * here.
     */
    override fun onAnimationCancel(animation: Animator) {
        // no-op
    }

    override fun onAnimationRepeat(animation: Animator) {
        // no-op
    }
}
