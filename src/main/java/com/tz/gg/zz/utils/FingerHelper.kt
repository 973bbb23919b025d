package com.tz.gg.zz.utils

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.airbnb.lottie.LottieAnimationView

/**
 * Shows a tapping-finger animation over a button of a fragment's page: [animation] is the animation file and
 * [imageFolder] its image folder, [loop] plays it again and again. The finger is put into the page's container,
 * on the button, moved down by the given offset (in dp); it goes when
 * the caller removes it.
 */
class FingerHelper(
    private val animation: String,
    private val imageFolder: String,
    private val loop: Boolean,
    private val fragment: Fragment
) {

    private fun addFinger(container: ViewGroup, anchor: View, offsetDp: Float): View? {
        val context = fragment.context ?: return null
        val density = context.resources.displayMetrics.density
        val finger = LottieAnimationView(context)
        finger.setFailureListener { removeFinger(finger) }
        finger.imageAssetsFolder = imageFolder
        finger.setAnimation(animation)
        finger.repeatCount = if (loop) ValueAnimator.INFINITE else 0
        val size = (anchor.height.takeIf { it > 0 } ?: (48 * density).toInt())
        val params = FrameLayout.LayoutParams(size, size)
        container.addView(finger, params)
        val anchorLocation = IntArray(2)
        val containerLocation = IntArray(2)
        anchor.getLocationInWindow(anchorLocation)
        container.getLocationInWindow(containerLocation)
        finger.x = (anchorLocation[0] - containerLocation[0] + anchor.width / 2).toFloat()
        finger.y = (anchorLocation[1] - containerLocation[1]).toFloat() + offsetDp * density
        finger.playAnimation()
        return finger
    }

    fun showFinger(container: ViewGroup, anchor: View, offsetY: Float = 0f): View? =
        addFinger(container, anchor, offsetY)

    fun removeFinger(finger: View?) {
        if (finger == null) return
        (finger as? LottieAnimationView)?.cancelAnimation()
        (finger.parent as? ViewGroup)?.removeView(finger)
    }

    fun hideFinger(finger: View?) {
        removeFinger(finger)
    }
}
