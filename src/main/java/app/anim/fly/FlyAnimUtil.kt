/*
 * Animates a copy of one view flying to another view's place inside a container, and can run
 * several staggered copies. startFlyAnimation checks the count, then calls animateViewPosition
 * once per round, with a delay that grows by 200 ms and the listener given only to the first
 * round. Each round measures both views relative to the container as Bounds, adds an ImageView
 * clone at the start bounds, and hands the clone, both bounds and the listener to a
 * FloatValueAnimator run from 0 to 1. applyFraction turns such a fraction into a position and size
 * between two Bounds.
 */
package app.anim.fly

import android.animation.Animator
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import app.animation.state.FloatValueAnimator
import app.ads.report.event.tracking.logger.AdEventLogger
import strings.codec.StringDecoder as ByteStringDecoder
import strings.codec.StringDecoder
import strings.codec.StringDecoder as BuilderDecoder

object FlyAnimUtil {

    init {
        StringDecoder.decode(byteArrayOf(), 142)
    }

    /**
     * 定义一个回调接口，用于通知动画的不同阶段和状态。
     * 这使得调用方可以在动画开始、进行中或结束时执行自定义逻辑。
     */
    interface FlyListener {
        fun onAnimationStart(animator: Animator)
        fun update(value: Float)
        fun onAnimationEnd(animator: Animator)
    }

    /**
     * 定义一个接口，方便我们统一获取 ImageView 和自定义 View 的 Drawable。
     * 让自定义 View 实现这个接口，就可以作为动画的源。
     */
    interface HasDrawable {
        /**
         * animateViewPosition checks this interface before ImageView, so a view that is both takes
         * its drawable from here.
         */
        fun getDrawable(): Drawable?
    }

    /**
     * 定义一个数据类，用于封装一个矩形区域的边界（位置和尺寸）。
     */
    class Bounds(var left: Int, var top: Int, var width: Int, var height: Int) {
        /**
         * Two Bounds are equal only when all four fields match, so equality changes if any field
         * is reassigned, since all of them are var.
         */
        override fun equals(o: Any?): Boolean {
            if (this === o) return true
            if (o !is Bounds) return false
            return (left == o.left && top == o.top &&
                    width == o.width && height == o.height)
        }

        /**
         * Combines the same four fields that equals compares, multiplying by 31 at each step; for
         * example, Bounds(1, 2, 3, 4) gives 1, then 33, then 1026, then 31810.
         */
        override fun hashCode(): Int {
            var result = left
            result = 31 * result + top
            result = 31 * result + width
            result = 31 * result + height
            return result
        }

        /**
         * Puts decoded separators between the four fields in declaration order, then passes the
         * builder to BuilderDecoder.build for the final string.
         */
        override fun toString(): String {
            val builder = StringBuilder()
                .append(StringDecoder.decode(byteArrayOf(), 77)).append(left)
                .append(StringDecoder.decode(byteArrayOf(), 81)).append(top)
                .append(StringDecoder.decode(byteArrayOf(), 109)).append(width)
                .append(ByteStringDecoder.decode(byteArrayOf(), 109)).append(height)
            return BuilderDecoder.build(byteArrayOf(), 68, builder)
        }
    }

    /**
     * 按进度 [fraction] 在起止边界之间插值，更新 View 的位置和尺寸。
     */
    fun applyFraction(view: View, start: Bounds, end: Bounds, fraction: Float) {
        // Linear interpolation, where fraction 0 gives the start and 1 gives the end; for example,
        // with left going from 0 to 100, fraction 0.25 puts x at 25.
        view.setX((end.left - start.left) * fraction + start.left)
        view.setY((end.top - start.top) * fraction + start.top)
        val layoutParams = view.layoutParams
        // Size is cut to Int, so a width going from 50 to 100 at fraction 0.33 gives 66.5, which
        // becomes 66.
        layoutParams.width = ((end.width - start.width) * fraction + start.width).toInt()
        layoutParams.height = ((end.height - start.height) * fraction + start.height).toInt()
        // Assigning the params back makes the view request a new layout, so the new width and
        // height take effect.
        view.layoutParams = layoutParams
    }

    /**
     * 核心函数：在两个指定的 View 之间创建飞行动画。
     * 它会克隆源 View，在容器中播放从源位置到目标位置的动画，并按次数依次播放。
     *
     * @param animationContainer 动画执行的容器。
     * @param sourceView         动画起始位置的 View。
     * @param destView           动画结束位置的 View。
     * @param repeatCount        动画播放次数，小于等于 0 时不播放。
     * @param listener           用于接收动画事件回调的监听器，仅第一轮动画回调。
     */
    fun startFlyAnimation(
        animationContainer: ViewGroup?,
        sourceView: View?,
        destView: View?,
        repeatCount: Int,
        listener: FlyListener
    ) {
        // A count of zero or less logs a warning and returns before any clone is made.
        if (repeatCount <= 0) {
            Log.w(
                ByteStringDecoder.decode(byteArrayOf(), 179),
                StringDecoder.decode(byteArrayOf(), 190) + repeatCount
            )
            return
        }


        for (i in 0 until repeatCount) {
            // 只为第一轮动画设置监听器，避免重复回调
            val currentListener = if (i == 0) listener else null
            // 每一轮动画依次延后 200 毫秒
            val delay = i * 200L
            // For repeatCount 3, the rounds get delays of 0, 200 and 400, and only the first gets
            // the listener.
            animateViewPosition(
                animationContainer,
                sourceView,
                destView,
                currentListener,
                delay,
            )
        }
    }

    /**
     * A private helper to run a single animation cycle with a given delay (incline).
     */
    private fun animateViewPosition(
        animationContainer: ViewGroup?,
        sourceView: View?,
        destView: View?,
        listener: FlyListener?,
        incline: Long,
    ) {
        // 增加对 null 的检查，以防万一
        if (animationContainer == null || sourceView == null || destView == null) {
            Log.w(
                StringDecoder.decode(byteArrayOf(), 171), StringDecoder.decode(
                    byteArrayOf(), 249
                ) + animationContainer + StringDecoder.decode(
                    byteArrayOf(), 65
                ) + sourceView + ByteStringDecoder.decode(byteArrayOf(), 117) + destView
            )
            return
        }

        val delay = incline
        // startFlyAnimation only passes i * 200, so this stops only a negative delay from another
        // caller.
        if (delay < 0) {
            Log.w(
                ByteStringDecoder.decode(byteArrayOf(), 41),
                StringDecoder.decode(byteArrayOf(), 94)
                        + delay
            )
            return
        }

        val containerPos = IntArray(2)
        val sourcePos = IntArray(2)
        val destPos = IntArray(2)
        // Window coordinates of all three views are read so they can be put in one frame;
        // subtracting the container's position makes them relative to it.
        animationContainer.getLocationInWindow(containerPos)
        sourceView.getLocationInWindow(sourcePos)
        destView.getLocationInWindow(destPos)

        // For example, with the container at (0, 100) and the source at (40, 300), the start
        // bounds begin at left 40 and top 200.
        val startBounds = Bounds(
            sourcePos[0] - containerPos[0],
            sourcePos[1] - containerPos[1],
            sourceView.width,
            sourceView.height
        )

        val endBounds = Bounds(
            destPos[0] - containerPos[0],
            destPos[1] - containerPos[1],
            destView.width,
            destView.height
        )

        // The clone is what moves, so the source and destination views stay where they are.
        val clonedView = ImageView(animationContainer.context)
        if (sourceView is HasDrawable) {
            clonedView.setImageDrawable(sourceView.getDrawable())
        } else if (sourceView is ImageView) {
            clonedView.setImageDrawable(sourceView.drawable)
        } else {
            // Fallback for other view types
            clonedView.background = sourceView.background
        }
        // The clone starts exactly over the source, at the source's size given by the layout
        // params below.
        clonedView.setX(startBounds.left.toFloat())
        clonedView.setY(startBounds.top.toFloat())
        animationContainer.addView(
            clonedView,
            ViewGroup.LayoutParams(startBounds.width, startBounds.height)
        )


        // The animation runs only when obtain returns a non-null value.
        val autoCancelAnimator = AdEventLogger.obtain(sourceView.context, null, 1)
        // 确保 autoCancelAnimator 不为 null
        autoCancelAnimator?.let {
            // The observer gets the clone, both bounds, the container, the delay and the listener,
            // which is null after the first round.
            val floatAnimator = FloatValueAnimator(
                it, AnimationStartObserver(it, listener, clonedView, startBounds, endBounds, animationContainer, delay)
            )
            // Passes the round's delay, 800L, an accelerate-decelerate interpolator and the range
            // 0f to 1f, which is the same range applyFraction expects.
            floatAnimator.animateWithInterpolator(
                delay,
                800L,
                AccelerateDecelerateInterpolator(),
                0f, 1f
            )
        }
    }

}
