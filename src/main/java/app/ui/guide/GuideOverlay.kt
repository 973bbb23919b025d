package app.ui.guide

import android.view.View
import android.view.ViewGroup
import app.di.AppComponentHolder
import strings.codec.StringDecoder as BuilderDecoder
import com.airbnb.lottie.LottieAnimationView

/**
 * 文件: GuideOverlay.kt
 * 类型: Kotlin
 * 用途: 新功能引导 Lottie 动画遮罩
 * 
 * 设计思路：
 * 1. 在给定的容器中添加动画层。
 * 2. 动态计算目标 View 的位置，精确定位 Lottie 箭头。
 * 3. 提供添加和移除功能。
 */
/**
 * 引导遮罩辅助类
 * @param assetFolder Lottie 动画资源文件夹
 * @param animationJson Lottie 动画 JSON 文件名
 * @param autoCancel 为 true 时动画无限循环播放
 */
class GuideOverlay(
    private var assetFolder: String = oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 52),
    private var animationJson: String = oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 65),
    private var autoCancel: Boolean = true
) {

    /**
     * 在指定容器中添加引导层
     * @param container 添加到的 ViewGroup，通常是 DecorView 或根 Layout
     * @param targetView 目标 View
     * @param offsetX 整体偏移X (px)
     * @param offsetY 整体偏移Y (px)
     * @param sizeDp 动画宽度和高度 (dp)
     */
    fun show(container: ViewGroup, targetView: View, offsetX: Int, offsetY: Int, sizeDp: Float): View {
        // 获取容器和目标 View 的位置
        val parentLocation = IntArray(2)
        val targetLocation = IntArray(2)
        container.getLocationInWindow(parentLocation)
        targetView.getLocationInWindow(targetLocation)

        val context = container.context

        // 创建 Lottie View
        val lottieView = LottieAnimationView(context).apply {
            imageAssetsFolder = assetFolder
            setAnimation(animationJson)
            if (autoCancel) {
                repeatCount = -1
            }
            playAnimation()
        }

        // 计算 dp 到 px 的转换
        val wPx = (BuilderDecoder.getDisplayMetrics(
            byteArrayOf(), 214,
            AppComponentHolder.baseAppComponent.context().resources
        ).density * sizeDp + 0.5f).toInt()
        val hPx = (BuilderDecoder.getDisplayMetrics(
            byteArrayOf(), 214,
            AppComponentHolder.baseAppComponent.context().resources
        ).density * sizeDp + 0.5f).toInt()

        // 计算位置：目标位置 + 偏移
        val targetX = (targetLocation[0] - parentLocation[0]).toFloat() + (targetView.width / 2) + offsetX
        val targetY = (targetLocation[1] - parentLocation[1]).toFloat() + (targetView.height - hPx) / 2 + offsetY

        // 设置属性
        lottieView.apply {
            x = targetX
            y = targetY
        }

        // 添加到容器
        container.addView(lottieView, ViewGroup.LayoutParams(wPx, hPx))

        return lottieView
    }
    
    fun remove(overlayView: View?) {
        overlayView?.let {
            (it.parent as? ViewGroup)?.removeView(it)
        }
    }
}
