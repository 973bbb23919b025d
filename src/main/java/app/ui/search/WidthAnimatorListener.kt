/*
 * On each animation frame, sets the owner's searchInput width to the animator's current value and
 * requests a layout pass, so the field resizes as the animation runs.
 */
package app.ui.search

import android.animation.ValueAnimator
import app.cleanup.appmanager.AppManagerActivity

class WidthAnimatorListener(
    private val owner: AppManagerActivity
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val layoutParams = owner.searchInput.layoutParams
        // The animator must produce Int values, or this cast throws.
        layoutParams.width = animation.animatedValue as Int
        owner.searchInput.requestLayout()
    }
}
