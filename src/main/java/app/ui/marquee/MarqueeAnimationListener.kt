/*
 * Moves the marquee to its next message when an animation ends, wrapping back to the first, and
 * uses isAnimStart to cancel an animation that starts before the previous one has finished.
 */
package app.ui.marquee

import android.view.animation.Animation
import com.mc.cpyr.lib_common.widgets.marqueeview.MarqueeView

class MarqueeAnimationListener(private val marqueeView: MarqueeView) : Animation.AnimationListener {

    override fun onAnimationEnd(animation: Animation) {
        marqueeView.run {
            // With 3 messages, position 2 becomes 3 and wraps to 0.
            if (++position >= messages.size) {
                position = 0
            }
            val currentView = createView(messages[position])
            if (currentView.parent == null) addView(currentView) // 如果当前存在视图，无需再次添加
            isAnimStart = false // 重置状态
        }
    }

    override fun onAnimationStart(animation: Animation) {
        marqueeView.run {
            if (isAnimStart) animation.cancel()
            isAnimStart = true
        }
    }

    override fun onAnimationRepeat(animation: Animation) {

    }

}
