/*
 * Runs an AnimatorSetAnimation bound to the lifecycle owner with duration and values start, end,
 * start.
 */
package app.reward.anim

import android.view.View
import app.animation.state.AnimatorSetAnimation
import androidx.lifecycle.LifecycleOwner

fun animateZoom(view: View, listener: LifecycleOwner, start: Float = 1.0f, end: Float = 1.1f, duration: Long = 1000) {
    AnimatorSetAnimation(listener) { }.animate(view, duration, start, end, start)
}
