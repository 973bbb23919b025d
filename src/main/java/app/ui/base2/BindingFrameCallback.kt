package app.ui.base2

import android.view.Choreographer

/**
 * Attaches the fragment as lifecycle owner of its binding on the next frame.
 */
class BindingFrameCallback(val fragment: BaseBindingFragment<*>) :
    Choreographer.FrameCallback {
    override fun doFrame(frameTimeNanos: Long) {
        fragment.binding.lifecycleOwner = fragment
    }
}
