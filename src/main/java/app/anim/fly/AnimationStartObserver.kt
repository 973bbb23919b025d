package app.anim.fly

import android.animation.ValueAnimator
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import app.anim.R
import core.livedata.EventLiveData
import core.ui.host.HostCallback

/**
 * 动画开始观察者
 */
class AnimationStartObserver(
    private val owner: HostCallback,
    private val callback: FlyAnimUtil.FlyListener?,
    private val rewardImage: ImageView?,
    private val startRect: FlyAnimUtil.Bounds,
    private val endRect: FlyAnimUtil.Bounds,
    private val container: ViewGroup,
    delay: Long
) : (EventLiveData<Any>) -> Unit {
    override fun invoke(data: EventLiveData<Any>) {
        data.observeWith(owner) {
            callback?.end()
            rewardImage?.apply {
                (parent as? ViewGroup)?.removeView(this)
            }

            // 创建子视图图片

            var subImage = ImageView(container.context)
                .apply {
                    setImageResource(
                        R.drawable.libcommon_plus_icon
                    )
                }
            container.addView(subImage, ViewGroup.LayoutParams(startRect.width, startRect.height))

            ValueAnimator.ofFloat(0f, 1f).apply {
                duration = ANIMATION_DURATION_MS
                repeatCount = 0
                interpolator = AccelerateDecelerateInterpolator()

                // 位置更新监听器
                addUpdateListener(
                    PositionUpdateListener(
                        animator = null,
                        target = subImage,
                        startBounds = endRect,
                        endBounds = endRect
                    )
                )
                start()
            }



        }
    }

}
