package app.anim.fly

import android.animation.ValueAnimator
import android.widget.ImageView

class PositionUpdateListener(
    private val callback: FlyAnimUtil.FlyListener?,
    private val view: ImageView,
    private val startPosition: FlyAnimUtil.Bounds,
    private val endPosition: FlyAnimUtil.Bounds
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        val value: Float = animator.animatedValue as Float
        this.callback?.update(value)
        view.x = ((endPosition.left - startPosition.left) * value + startPosition.left)
        view.y = ((endPosition.top - startPosition.top) * value + startPosition.top)

    }
}
