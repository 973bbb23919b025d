/*
 * Values an AnimationController posts to its LiveData. Frame carries a formatted value in label.
 * Started and Ended carry the animator, and Idle and Cancelled carry nothing. Every subclass
 * answers the three predicates with constants, so observers can branch on them without type
 * checks. Idle and Cancelled return false for all three and differ only by type.
 */
package app.animation.state

import android.animation.Animator

/**
 * 动画状态密封类
 *
 * @property label 标签
 * @property animator 动画
 */
sealed class AnimationState(
    val label: String? = null,
    val animator: Animator? = null,
) {

    abstract fun isStarted(): Boolean

    abstract fun isEnded(): Boolean

    abstract fun isUpdating(): Boolean

    /**
     * The formatted frame text is stored as label; animator stays null.
     */
    class Frame(value: String) : AnimationState(value) {
        /**
         * Fixed true, so a Frame always reports isUpdating.
         */
        val hasValue: Boolean = true

        override fun isUpdating(): Boolean {
            return hasValue
        }

        override fun isStarted(): Boolean {
            return false
        }

        override fun isEnded(): Boolean {
            return false
        }
    }

    /**
     * The animator may be null; no predicate here depends on it.
     */
    class Started(animator: Animator?) : AnimationState(animator = animator) {
        override fun isStarted() = true

        override fun isUpdating(): Boolean {
            return false
        }

        override fun isEnded(): Boolean {
            return false
        }
    }

    class Ended(animator: Animator?) : AnimationState(animator = animator) {
        override fun isStarted(): Boolean {
            return false
        }

        override fun isEnded(): Boolean {
            return true
        }

        override fun isUpdating(): Boolean {
            return false
        }
    }

    /**
     * Used by AnimatorSetAnimation when its set reports a repeat.
     */
    class Idle : AnimationState() {
        override fun isStarted(): Boolean {
            return false
        }

        override fun isEnded(): Boolean {
            return false
        }

        override fun isUpdating(): Boolean {
            return false
        }
    }

    class Cancelled : AnimationState() {
        override fun isStarted(): Boolean {
            return false
        }

        override fun isEnded(): Boolean {
            return false
        }

        override fun isUpdating(): Boolean {
            return false
        }
    }
}
