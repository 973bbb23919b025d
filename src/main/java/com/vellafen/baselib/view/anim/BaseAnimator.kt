package com.vellafen.baselib.view.anim

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.view.View

/**
 * A pulse on a view that a guide points at (it grows a little and back, over and over) until [stop]; the guide's
 * lifecycle binder (app.news.base.view.lifecycle.ViewLifecycleBinder) starts it, the guide's dismiss stops it.
 */
open class BaseAnimator(private val view: View) {
    private val animator: ObjectAnimator = ObjectAnimator.ofPropertyValuesHolder(
        view,
        PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 1.1f, 1f),
        PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 1.1f, 1f),
    ).apply {
        duration = 1000L
        repeatCount = ValueAnimator.INFINITE
    }

    fun start() {
        animator.start()
    }

    /** Ends the pulse and puts the view back to its size. */
    fun stop() {
        animator.cancel()
        view.scaleX = 1f
        view.scaleY = 1f
    }
}
