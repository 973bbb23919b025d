/*
 * Places a Lottie animation over a target view inside a container. addOverlay turns both views'
 * window positions into container-relative ones, builds and starts the animation view, sizes it as
 * a square from dp, adds it, and returns it.
 */
package app.anim.fly

import android.view.View
import android.view.ViewGroup
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import strings.codec.StringDecoder

/**
 * Lottie 动画覆盖配置
 */
class LottieOverlay(
    val assetFolder: String = StringDecoder.decode(byteArrayOf(), 32), // 资源文件夹
    val animationAsset: String = StringDecoder.decode(byteArrayOf(), 30), // Lottie动画文件
    val repeatForever: Boolean = true // 是否循环播放
) {
    // ==================== 公共工具方法 ====================

    /**
     * 添加 Lottie 动画覆盖到容器
     * @param container 父容器
     * @param targetView 目标视图（用于定位）
     * @param offsetX 偏移量X
     * @param offsetY 偏移量Y
     * @param sizeDp 尺寸（dp）
     */
    fun addOverlay(
        container: ViewGroup,
        targetView: View,
        offsetX: Int = 0,
        offsetY: Int = 0,
        sizeDp: Float = 60f
    ): View {
        // 获取位置
        val containerLocation = IntArray(2)
        val targetLocation = IntArray(2)
        // Subtracting the container's window position from the target's gives coordinates relative
        // to the container, so placement holds even when the container is not at the window
        // origin.
        container.getLocationInWindow(containerLocation)
        targetView.getLocationInWindow(targetLocation)

        val contex = container.context
        val overlayView: LottieAnimationView =LottieAnimationView(contex)
            .apply {

                imageAssetsFolder = assetFolder
                setAnimation(animationAsset)

                if (repeatForever) {
                    repeatCount = LottieDrawable.INFINITE
                }
                playAnimation()

            }
        val sizePx = dpToPx(sizeDp).toInt()
        // The overlay's left edge, not its center, lands on the target's horizontal midpoint:
        // target at window x 300, container at 100 and width 80 give x 240.
        overlayView.x =
            (targetLocation[0] - containerLocation[0] + targetView.width / 2 + offsetX).toFloat()
        // Integer division centers it vertically: height 100 and a 120 px overlay give (100 - 120)
        // / 2 = -10, so the overlay starts 10 px above the target's top.
        overlayView.y =
            (targetLocation[1] - containerLocation[1] + (targetView.height - sizePx) / 2 + offsetY).toFloat()

        // 添加到容器
        container.addView(
            overlayView,
            ViewGroup.LayoutParams(sizePx, sizePx)
        )

        return overlayView
    }
}
