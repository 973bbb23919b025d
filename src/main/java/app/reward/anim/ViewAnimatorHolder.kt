package app.reward.anim

import android.view.View
import androidx.lifecycle.LifecycleOwner

/** The reward dialogs' button animation ([animateZoom]) under the object name its callers use. */
object ViewAnimator {
    @JvmStatic
    fun animateZoom(view: View, owner: LifecycleOwner, start: Float = 1.0f, end: Float = 1.1f, duration: Long = 1000) =
        app.reward.anim.animateZoom(view, owner, start, end, duration)

    /** [animateZoom] in its compiled form: bits 2, 4 and 8 of [defaults] take the default start, end and duration. */
    @JvmStatic
    fun pulse(view: View, owner: LifecycleOwner, start: Float, end: Float, duration: Long, defaults: Int) =
        app.reward.anim.animateZoom(
            view,
            owner,
            if (defaults and 2 != 0) 1.0f else start,
            if (defaults and 4 != 0) 1.1f else end,
            if (defaults and 8 != 0) 1000L else duration
        )
}
