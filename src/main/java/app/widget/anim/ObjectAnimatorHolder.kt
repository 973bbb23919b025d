package app.widget.anim

/** The title's repeating fade under the name the lock news page uses. */
typealias ObjectAnimatorHolder = AnimatorHolder
