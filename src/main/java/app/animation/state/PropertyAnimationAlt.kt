/*
 * Animates a float property of a view with a single ObjectAnimator and mirrors its callbacks into
 * the controller's state. animate attaches the listener, then starts the animator. pause and
 * resume pass straight through, while cancel stops the animator and drops it along with the
 * listener. Each callback publishes a state only while animator is non-null, and null otherwise.
 */
package app.animation.state

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LifecycleOwner

/**
 * 操作objectAnimator
 */
class PropertyAnimationAlt(owner: LifecycleOwner, subject: (MutableLiveData<AnimationState>) -> Unit) :
    AnimationController(owner, subject) {
    private var animator: ObjectAnimator? = null

    private var listener: Animator.AnimatorListener? = object : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator?) {
            state.setValue(animator?.let { AnimationState.Idle() })
        }

        override fun onAnimationEnd(animation: Animator?) {
            // Detaching here means this animator stops reporting to the listener if it is started
            // again.
            animator?.removeListener(this)
            state.setValue(animator?.let { AnimationState.Ended(animation) })
        }

        override fun onAnimationCancel(animation: Animator?) {
            state.setValue(animator?.let { AnimationState.Cancelled() })
        }

        override fun onAnimationStart(animation: Animator?) {
            state.setValue(animator?.let { AnimationState.Started(animation) })
        }

    }

    override fun pause() {
        animator?.pause()
    }

    override fun resume() {
        animator?.resume()
    }

    override fun animate(view: View, duration: Long, vararg value: Float) {
        animator = ObjectAnimator.ofFloat(view,
            oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 109),
            *value).apply {
            listener?.let { addListener(it) }
        }
        animator?.interpolator = AccelerateDecelerateInterpolator()
        animator?.duration = duration
        animator?.start()
    }

    override fun cancel() {
        animator?.cancel()
        // Because the listener stays null, any later animate call runs without attaching one or
        // publishing state.
        listener = null
        animator = null
    }
}
