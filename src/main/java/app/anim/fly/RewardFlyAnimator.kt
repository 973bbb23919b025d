/*
 * Launches count gold-coin images that fly from a source view to a target view inside a shared
 * container, staggered in time. On each pass it turns the three views' window positions into
 * container-relative Bounds and adds an ImageView at the source's size and position. It then
 * starts an 800 ms eased animator whose update listener is given both bounds, plus a listener
 * given the container, image and animator. Invalid input is logged and skipped, not thrown.
 */
package app.anim.fly

import android.animation.ValueAnimator
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import app.anim.R
import strings.codec.StringDecoder as ByteStringDecoder
import strings.codec.StringDecoder

/**
 * AnimationStartObserver uses this same duration.
 */
internal const val ANIMATION_DURATION_MS = 800L
/**
 * This is an Int, so it is widened to Long when multiplied into each start delay.
 */
const val ANIMATION_DELAY_MS = 200 // 每个动画之间的延迟时间

/**
 * 奖励飞行动画控制器
 */
object RewardFlyAnimator {

    init {
        ByteStringDecoder.decode(byteArrayOf(), 246)
    }

    /**
     * 执行奖励图片飞行动画
     *
     * @param container 动画层容器
     * @param sourceView 起始视图
     * @param targetView 目标视图（用于获取目标位置和尺寸）
     * @param count 飞行图片数量
     * @param listener 动画监听器
     */
    fun animateFly(
        container: ViewGroup?,
        sourceView: View?,
        targetView: View,
        count: Int,
        listener: FlyAnimUtil.FlyListener
    ) {
        // A zero or negative count only logs a warning and starts nothing.
        if (count <= 0) {
            Log.w(
                StringDecoder.decode(byteArrayOf(), 189),
                ByteStringDecoder.decode(byteArrayOf(), 231) + count
            )
            return
        }

        // 启动多个独立动画
        for (index in 0 until count) {
            // 计算这次动画的延迟
            val delayMs = index * ANIMATION_DELAY_MS.toLong()


            // 验证必要参数
            if (container == null || sourceView == null) {
                // The null check sits inside the loop, so a null container or source logs one
                // warning per index and adds no views.
                Log.w(
                    ByteStringDecoder.decode(byteArrayOf(), 99),
                    StringDecoder.decode(byteArrayOf(), 178) + container +
                        ByteStringDecoder.decode(byteArrayOf(), 240) + sourceView +
                        ByteStringDecoder.decode(byteArrayOf(), 248) + targetView
                )
                continue
            }
            // 验证延迟参数（防止负数）
            if (delayMs < 0) {
                Log.w(
                    ByteStringDecoder.decode(byteArrayOf(), 93),
                    StringDecoder.decode(byteArrayOf(), 246) + delayMs
                )
                continue
            }
            // 获取位置信息
            val containerLocation = IntArray(2)
            val sourceLocation = IntArray(2)
            val targetLocation = IntArray(2)

            // All loop passes run immediately, so every coin uses the layout as it is now, not as
            // it is when its delayed animator starts.
            container.getLocationInWindow(containerLocation)
            sourceView.getLocationInWindow(sourceLocation)
            targetView.getLocationInWindow(targetLocation)

            // 计算起始和目标边界
            val startBounds = FlyAnimUtil.Bounds(
                sourceLocation[0] - containerLocation[0],
                sourceLocation[1] - containerLocation[1],
                sourceView.width,
                sourceView.height
            )

            val endBounds = FlyAnimUtil.Bounds(
                targetLocation[0] - containerLocation[0],
                targetLocation[1] - containerLocation[1],
                targetView.width,
                targetView.height
            )

            // 创建图片视图
            val rewardImage = ImageView(container.context).apply {
                setImageResource(R.drawable.libcommon_lottery_dial_gold_icon)


            }

            // 设置初始位置
            rewardImage.x = startBounds.left.toFloat()
            // Because x and y are set before the view is added, the coin does not appear at the
            // container's origin while it waits out its start delay.
            rewardImage.y = startBounds.top.toFloat()

            // 添加到容器
            container.addView(
                rewardImage,
                ViewGroup.LayoutParams(startBounds.width, startBounds.height)
            )

            // 创建并启动动画
            ValueAnimator.ofFloat(0f, 1f).apply {
                duration = ANIMATION_DURATION_MS
                repeatCount = 0
                interpolator = AccelerateDecelerateInterpolator()

                // 位置更新监听器
                addUpdateListener(
                    PositionUpdateListener(
                        animator = null,
                        target = rewardImage,
                        startBounds = startBounds,
                        endBounds = endBounds
                    )
                )

                // 完成监听器
                addListener(
                    ViewRemovalAnimatorListener(
                        container,
                        rewardImage,
                        null,
                        this,
                        null
                    )
                )
                // Later coins sit visible at the source until their delay ends.
                startDelay = delayMs
                start()
            }
        }


    }

}
