/*
 * Observes an animation-state event stream for the host and, on each event, ends the fly callback,
 * detaches the earlier reward image, then adds a plus icon to the container at startRect's size.
 * An 800 ms eased animator then drives the icon through PositionUpdateListener, from startRect
 * toward endRect.
 */
package app.anim.fly

import android.animation.ValueAnimator
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import app.anim.R
import app.animation.state.AnimationState
import core.livedata.EventLiveData
import core.ui.host.HostCallback

/**
 * 动画开始观察者
 */
class AnimationStartObserver(
    val owner: HostCallback,
    val callback: FlyAnimUtil.FlyListener?,
    val rewardImage: ImageView?,
    val startRect: FlyAnimUtil.Bounds,
    val endRect: FlyAnimUtil.Bounds,
    val container: ViewGroup,
    delay: Long
) : (EventLiveData<AnimationState>) -> Unit {
    override fun invoke(data: EventLiveData<AnimationState>) {
        // Each emitted state runs this whole block again, so two events add two icons and start
        // two animators.
        data.observeWith(owner) {
            callback?.end()
            // The image is removed from whatever parent holds it, not only from container; a null
            // image or one with no parent is skipped.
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
            // No x or y is set before the animator starts.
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
                        startBounds = startRect,
                        endBounds = endRect
                    )
                )
                start()
            }



        }
    }

}
