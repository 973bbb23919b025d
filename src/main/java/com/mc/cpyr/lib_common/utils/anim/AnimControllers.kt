package com.mc.cpyr.lib_common.utils.anim

/** The kinds of the game pages' animation controllers, in the order the pages pick them by. */
enum class AnimType {
    ROTATION,
    VALUE,
    SCALE,
    ALPHA,
}

/** The controllers under the names the pages use: one property animated, a value, a scale set, another property. */
typealias RotationAnimationController = app.animation.state.PropertyAnimation
typealias ValueAnimationController = app.animation.state.FloatValueAnimator
typealias ScaleAnimationController = app.animation.state.AnimatorSetAnimation
typealias AlphaAnimationController = app.animation.state.PropertyAnimationAlt
