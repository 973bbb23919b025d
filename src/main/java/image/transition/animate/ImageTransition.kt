/*
 * Contract for animating a value into an ImageView, with primary and fallback paths that each
 * return whether they succeeded.
 */
package image.transition.animate

import android.widget.ImageView

interface ImageTransition {
    fun animate(view: ImageView, value: Any, width: Int, height: Int, bytes: Int, inputWidth: Int): Boolean

    fun animateFallback(view: ImageView, value: Any, width: Int, height: Int, bytes: Int, inputWidth: Int): Boolean
}
