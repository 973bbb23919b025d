/*
 * Reacts to each AnimationState value by driving the holder's reward image and callback. An
 * updating state carries its progress as a text label. That label is parsed to a float and used
 * both for the callback and to place the image between the holder's start and end rectangles.
 */
package app.anim.fly

import app.animation.state.AnimationState
import app.common.log.Logger
import strings.codec.StringDecoder
import androidx.lifecycle.Observer as ValueObserver

class StateObserver<T>(private val holder: AnimationStartObserver) : ValueObserver<T> {
    override fun onChanged(value: T) {
        val newState =  value as AnimationState
        // Only the first matching flag is handled, so a state that is both updating and ended only
        // moves the image.
        when {
            newState.isUpdating -> {
                val value: String? = newState.label
                if(value != null) {
                    // A non-numeric label throws NumberFormatException here. It is logged, so the
                    // image stays where it was for that frame.
                    try {
                        this.holder.callback?.update(value.toFloat())
                        FlyAnimUtil.interpolateView(
                            view = this.holder.rewardImage,
                            startPosition = this.holder.startRect,
                            endPosition = this.holder.endRect,
                            value = value.toFloat()
                        )
                    } catch (ex: Exception) {
                        Logger.AdViewRegistry.forTag(StringDecoder.decode(byteArrayOf(),28)).error(
                            StringDecoder.decode(byteArrayOf(),53)+ex.message
                        )
                    }
                }
            }
            newState.isStarted -> {
                holder.callback?.onAnimationEnd(newState.animator!!)
            }
            // The image is detached from its container before the callback runs. The `!!` requires
            // that ended and started states carry an animator.
            newState.isEnded -> {
                holder.container.removeView(holder.rewardImage)
                holder.callback?.onAnimationStart(newState.animator!!)

            }
        }
    }
}
