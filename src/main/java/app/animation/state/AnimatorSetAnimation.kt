/*
 * Plays two ObjectAnimators on one target with the same values, started together in an AnimatorSet
 * that shares one duration and a DecelerateInterpolator. The set's listener callbacks are mirrored
 * into subject as AnimationState values. Each animate call builds a new set. cancel stops the set
 * and drops both the set and listener, so a later animate starts a set that posts nothing.
 */
package app.animation.state

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator
import strings.codec.StringDecoder as ByteDecoder
import oOOO0O0.OooO0oO.oO0oOo00
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LifecycleOwner

/**
 * 动画集合类
 *
 * @property animatorSet 动画集合
 */
class AnimatorSetAnimation(
    owner: LifecycleOwner,
    onSubjectReady: (MutableLiveData<AnimationState>) -> Unit
) : AnimationController(owner, onSubjectReady) {

    var animatorSet: AnimatorSet? = null

    /**
     * Each callback posts its state only while animatorSet is non-null; otherwise run is skipped
     * and null is posted.
     */
    var listener: Animator.AnimatorListener? = object : Animator.AnimatorListener {
        override fun onAnimationCancel(animation: Animator) {
            // cancel() calls cancel on the set before nulling the field, so this callback and the
            // end callback that follows still see a set and post real states.
            subject.setValue(animatorSet?.run { AnimationState.Cancelled() })
        }

        override fun onAnimationEnd(animation: Animator) {
            subject.setValue(animatorSet?.run { AnimationState.Ended(animation) })
        }

        override fun onAnimationRepeat(animation: Animator) {
            subject.setValue(animatorSet?.run { AnimationState.Idle() })
        }

        override fun onAnimationStart(animation: Animator) {
            subject.setValue(animatorSet?.run { AnimationState.Started(animation) })
        }
    }

    override fun animate(target: View, duration: Long, vararg values: Float) {
        animatorSet = AnimatorSet()

        // Both property names are produced by decoding calls at run time; each animator drives its
        // own property with the same values.
        val firstAnimator = ObjectAnimator.ofFloat(target, oO0oOo00.o00O0oO(byteArrayOf(), 127), *values)
        val secondAnimator = ObjectAnimator.ofFloat(target, ByteDecoder.decode(byteArrayOf(), 210), *values)

        listener?.let { animatorSet?.addListener(it) }
        animatorSet?.setDuration(duration)
        // With both children repeating forever, the set does not end on its own; Ended arrives
        // only after cancel.
        firstAnimator?.setRepeatCount(ValueAnimator.INFINITE)
        firstAnimator?.setRepeatMode(ValueAnimator.RESTART)
        secondAnimator?.setRepeatCount(ValueAnimator.INFINITE)
        secondAnimator?.setRepeatMode(ValueAnimator.RESTART)
        animatorSet?.setInterpolator(DecelerateInterpolator())

        // play(...).with(...) starts both children at the same moment under the set's duration and
        // interpolator.
        animatorSet?.play(firstAnimator)?.with(secondAnimator)
        animatorSet?.start()
    }

    override fun cancel() {
        animatorSet?.cancel()
        // Once this is null, animate adds no listener to new sets.
        listener = null
        animatorSet = null
    }

    override fun resume() {
        animatorSet?.resume()
    }

    override fun pause() {
        animatorSet?.pause()
    }
}
