/*
 * Moves an ImageView in a straight line between two bounds on each animation frame, after passing
 * the animated fraction to an optional listener.
 */
package app.anim.fly

import android.animation.ValueAnimator
import android.widget.ImageView

class PositionUpdateListener(
    private val animator: FlyAnimUtil.FlyListener?,
    private val target: ImageView,
    private val startBounds: FlyAnimUtil.Bounds,
    private val endBounds: FlyAnimUtil.Bounds
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        // The animator must produce Float values, because this cast fails on any other type.
        val value: Float = animator.animatedValue as Float
        this.animator?.update(value)
        // With left going from 100 to 300, a value of 0.25 gives 100 + 200 × 0.25 = 150.
        target.x = ((endBounds.left - startBounds.left) * value + startBounds.left)
        target.y = ((endBounds.top - startBounds.top) * value + startBounds.top)

    }
}
