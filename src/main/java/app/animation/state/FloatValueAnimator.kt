/*
 * Animates a float through the given values with a ValueAnimator, formats each frame through
 * ScoreHolder's formatter and posts it to subject as a Frame, with Started and Ended around the
 * run. Two entry points build a fresh animator. animate ignores target and uses only duration,
 * while animateWithInterpolator also sets the interpolator and start delay. Both attach listeners
 * before start. cancel stops and drops the animator, and pause and resume are driven by the
 * lifecycle observer in AnimationController.
 */
package app.animation.state

import android.animation.Animator
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.view.View
import app.award.ui.presenter.ScoreHolder
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LifecycleOwner

/**
 * 数值动画状态类
 *
 * @property animator 动画
 * @constructor 创建数值动画状态类
 *
 * @param owner 生命周期所有者
 */
class FloatValueAnimator(
    owner: LifecycleOwner,
    onSubjectReady: (MutableLiveData<AnimationState>) -> Unit
) : AnimationController(owner, onSubjectReady) {

    /**
     * 动画器
     */
    var animator: ValueAnimator? = null

    /**
     * 使用插值器开始动画
     *
     * @param delay 延迟
     * @param duration 持续时间
     * @param interpolator 插值器
     * @param values 目标值数组
     */
    fun animateWithInterpolator(delay: Long, duration: Long, interpolator: TimeInterpolator, vararg values: Float) {
        // The start delay is applied before start(), so Started is posted once the delay has
        // elapsed.
        animator = ValueAnimator.ofFloat(*values)
        animator?.duration = duration
        animator?.interpolator = interpolator
        animator?.startDelay = delay
        // Listeners go on before start() so the first update and the start callback are not
        // missed.
        attachListeners()
        animator?.start()
    }

    /**
     * 开始动画
     *
     * @param target 目标对象
     */
    override fun animate(target: View, duration: Long, vararg values: Float) {
        // target is not used; only the values and duration shape the run.
        animator = ValueAnimator.ofFloat(*values)
        animator?.duration = duration
        attachListeners()
        animator?.start()
    }

    /**
     * 清理资源
     */
    override fun cancel() {
        // Cancelling a running animator also fires onAnimationEnd, so Ended is posted before the
        // field is cleared.
        animator?.cancel()
        animator = null
    }

    /**
     * 附加监听器
     */
    fun attachListeners() {
        // Added to each new animator, since every entry point replaces the field with a fresh
        // instance.
        animator?.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
            override fun onAnimationUpdate(animation: ValueAnimator) {
                // The cast holds because the animator comes from ofFloat. A Frame is posted only
                // while the field is non-null; otherwise null is posted.
                val value = animation.animatedValue as Float
                // 更新动画状态
                subject.setValue(animator?.let { ScoreHolder.getScoreFormatter().format(value).let(AnimationState::Frame) })
            }
        })

        animator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                subject.setValue(AnimationState.Started(animation))
            }

            override fun onAnimationEnd(animation: Animator) {
                subject.setValue(AnimationState.Ended(animation))
            }

            // Cancellation is reported only through the Ended posted by onAnimationEnd, not as
            // Cancelled.
            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }
        })
    }

    /**
     * 恢复动画
     */
    override fun resume() {
        animator?.resume()
    }

    /**
     * 暂停动画
     */
    override fun pause() {
        // Pausing keeps the animator and its listeners, so a later resume continues from the same
        // fraction.
        animator?.pause()
    }
}
