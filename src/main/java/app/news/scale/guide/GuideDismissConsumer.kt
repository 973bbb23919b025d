/*
 * Tears down a running guide when any Boolean is accepted. It stops the shared animator and
 * cancels the shared session, and skips either reference that is still empty.
 */
package app.news.scale.guide

import app.model.Consumer
import app.session.Session
import com.vellafen.baselib.view.anim.BaseAnimator
import kotlin.jvm.internal.Ref

class GuideDismissConsumer<T>(
    private val animator: Ref.ObjectRef<BaseAnimator?>,
    private val dialogSession: Ref.ObjectRef<Session?>
) : Consumer<Boolean> {
    override fun accept(value: Boolean) {
        animator.element?.stop()
        dialogSession.element?.cancel()
    }
}
