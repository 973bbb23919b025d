/*
 * Moves copies of a view in a straight line across a container. Each copy is placed by window
 * coordinates taken relative to the container, and is removed when its own animation ends.
 */
package com.mc.cpyr.lib_common.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

/**
 * Gold flying to the wallet: [count] copies of [source] fly, 200 ms apart, from it to [target] inside [container];
 * [onEnd] runs once the last has landed.
 */
object FlyAnimationUtil {
    private const val DURATION = 800L
    private const val STAGGER = 200L

    fun startFlyAnimation(container: ViewGroup?, source: View?, target: View?, count: Int, onEnd: () -> Unit) {
        // A missing view or a count of zero or less returns at once, without calling onEnd.
        if (container == null || source == null || target == null || count <= 0) return
        val origin = IntArray(2).also { container.getLocationInWindow(it) }
        val from = IntArray(2).also { source.getLocationInWindow(it) }
        val to = IntArray(2).also { target.getLocationInWindow(it) }
        for (i in 0 until count) {
            val copy = ImageView(container.context)
            if (source is ImageView) copy.setImageDrawable(source.drawable) else copy.background = source.background
            container.addView(copy, ViewGroup.LayoutParams(source.width, source.height))
            ValueAnimator.ofFloat(0f, 1f).apply {
                duration = DURATION
                startDelay = i * STAGGER
                addUpdateListener {
                    val f = it.animatedValue as Float
                    // Positions are relative to the container: a container at window x 100, a
                    // source at 150 and a target at 450 move the copy from 50 to 350 as f goes
                    // from 0 to 1.
                    copy.x = (from[0] - origin[0]) + (to[0] - from[0]) * f
                    copy.y = (from[1] - origin[1]) + (to[1] - from[1]) * f
                }
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        container.removeView(copy)
                        // Only the last copy's end calls onEnd; it starts last with the same 800
                        // ms, e.g. three copies finish at 1200 ms.
                        if (i == count - 1) onEnd()
                    }
                })
                start()
            }
        }
    }
}
