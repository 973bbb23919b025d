package app.reward.anim

import android.view.View
import app.animation.state.AnimatorSetAnimation
import oOOO0O0.oO00oO0o.oOoOoooo_2

fun animateZoom(view: View, listener: oOoOoooo_2, start: Float = 1.0f, end: Float = 1.1f, duration: Long = 1000) {
    AnimatorSetAnimation(listener) { }.animate(view, duration, start, end, start)
}
