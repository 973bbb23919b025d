/*
 * Resets a marquee view to show its first message. When there are several messages, it loads the
 * in and out animations, starts flipping and attaches MarqueeAnimationListener, so that each
 * finished in-animation moves to the next message.
 */
package app.ui.marquee

import android.view.animation.AnimationUtils
import com.mc.cpyr.lib_common.widgets.marqueeview.MarqueeView
import strings.codec.StringDecoder

class MarqueeStartRunnable(
    private val marqueeView: MarqueeView,
    private val inAnimRes: Int,
    private val outAnimRes: Int
) : Runnable {
    override fun run() {
        marqueeView.run {
            removeAllViews()
            clearAnimation()
            // An empty or null list throws here, because createView(messages[0]) below needs an
            // element.
            if (messages.isNullOrEmpty()) {
                throw RuntimeException(StringDecoder.decode(byteArrayOf(), 166))
            }
            position = 0
            addView(createView(messages[0]))
            if (messages.size > 1) {
                AnimationUtils.loadAnimation(context, inAnimRes).apply {
                    // A duration set on the view overrides the one in the animation resource.
                    if (hasSetAnimDuration) duration = animDuration.toLong()
                }.also { inAnimation = it }
                AnimationUtils.loadAnimation(context, outAnimRes).apply {
                    if (hasSetAnimDuration) duration = animDuration.toLong()
                }.also { outAnimation = it }
                startFlipping()
            }
            if (inAnimation != null) {
                inAnimation.setAnimationListener(MarqueeAnimationListener(this))
            }
        }
    }
}
