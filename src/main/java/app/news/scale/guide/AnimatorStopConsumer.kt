/*
 * Stops whatever animator the shared reference holds when any Boolean is accepted, and does
 * nothing while the reference is empty.
 */
package app.news.scale.guide

import app.model.Consumer
import com.vellafen.baselib.view.anim.BaseAnimator
import kotlin.jvm.internal.Ref

class AnimatorStopConsumer<T>(
    private val animator: Ref.ObjectRef<BaseAnimator?>
) : Consumer<Boolean> {
    override fun accept(value: Boolean) {
        animator.element?.stop()
    }
}
