/*
 * Starts an endless pulse on a view and stops it when a lifecycle owner is destroyed.
 */
package ad.util

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/** A button's breathing scale (1 to 1.1 and back, repeated) that stops when [owner] is destroyed. */
fun View.startScaleAnimation(owner: LifecycleOwner) {
    // A single animator drives both axes, so width and height scale together; each cycle runs 1,
    // 1.1, 1.
    val animator = ObjectAnimator.ofPropertyValuesHolder(
        this,
        PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 1.1f, 1f),
        PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 1.1f, 1f)
    )
    animator.duration = 1000L
    // An infinite repeat never ends by itself; only the destroy observer below cancels it.
    animator.repeatCount = ValueAnimator.INFINITE
    owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY) animator.cancel()
    })
    animator.start()
}
