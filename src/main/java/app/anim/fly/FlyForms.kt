package app.anim.fly

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import app.animation.state.AnimationState

/** The fly listener under the name the lottery's listener imports. */
typealias FlyListener = FlyAnimUtil.FlyListener

/** Observes this live value for as long as [owner] lives, handing each value to [block]. */
fun <T> LiveData<T>.observeWith(owner: LifecycleOwner, block: (T) -> Unit) {
    observe(owner) { block(it) }
}

/** The flight has reached its end: its progress is full. */
fun FlyAnimUtil.FlyListener.end() {
    update(1f)
}

/** Moves [view] to [value] of the way from [startPosition] to [endPosition] (the util's applyFraction). */
fun FlyAnimUtil.interpolateView(
    view: View?,
    startPosition: FlyAnimUtil.Bounds,
    endPosition: FlyAnimUtil.Bounds,
    value: Float
) {
    if (view != null) applyFraction(view, startPosition, endPosition, value)
}

/** The state checks in the property form the fly observer reads. */
val AnimationState.isUpdating: Boolean get() = isUpdating()
val AnimationState.isStarted: Boolean get() = isStarted()
val AnimationState.isEnded: Boolean get() = isEnded()
