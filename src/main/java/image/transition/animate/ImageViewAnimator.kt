/*
 * Forwards both ImageTransition calls to the delegate stored in ValueHolder's value, so callers
 * share one instance while the real transition can be swapped. With no delegate set, a call logs a
 * warning and returns false.
 */
package image.transition.animate

import android.widget.ImageView
import strings.codec.StringDecoder as TextDecoder
import app.model.Consumer
import app.network2.ValueHolder
import strings.codec.StringDecoder

class ImageViewAnimator : ValueHolder<ImageTransition>(), ImageTransition {
    companion object {
        /**
         * lazy defaults to synchronized mode, so only one instance is built on first access, even
         * across threads.
         */
        private val lazyInstance = lazy { ImageViewAnimator() }
        internal val instance: ImageViewAnimator get() = lazyInstance.value

        init {
            // Decoded eagerly; the result is discarded.
            StringDecoder.decode(byteArrayOf(), 213)
        }
    }

    /**
     * Reads value once, so the null check and the return see the same delegate; null is still
     * returned after the warning.
     */
    internal fun getDelegate(consumer: Consumer<*>? = null): ImageTransition? {
        val v = value
        if (v == null) {
            ImageTransitionKeys.warn(
                TextDecoder.decode(byteArrayOf(), 236),
                TextDecoder.decode(byteArrayOf(), 11)
            )
        }
        return v
    }

    override fun animate(view: ImageView, value: Any, width: Int, height: Int, bytes: Int, inputWidth: Int): Boolean {
        return getDelegate()?.animate(view, value, width, height, bytes, inputWidth) ?: false
    }

    // Shorthand that passes width as height too
    internal fun animateAt(view: ImageView, value: Any, width: Int = 0, height: Int = 0, bytes: Int = 0): Boolean {
        // animateAt(v, x, 40, 2, 3) calls animateFallback with width 40, height 40, bytes 2 and
        // inputWidth 3.
        return animateFallback(view, value, width, width, height, bytes)
    }

    override fun animateFallback(view: ImageView, value: Any, width: Int, height: Int, bytes: Int, inputWidth: Int): Boolean {
        return getDelegate()?.animateFallback(view, value, width, height, bytes, inputWidth) ?: false
    }
}
