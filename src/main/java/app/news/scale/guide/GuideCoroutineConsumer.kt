/*
 * When the guide reports it is shown, this binds the target view to the activity lifecycle. It
 * also starts a five-second timer in the manager's viewModelScope that dismisses the current
 * guide. Both results go into the caller's Ref holders.
 */
package app.news.scale.guide

import androidx.lifecycle.viewModelScope
import app.model.Consumer
import app.news.base.view.lifecycle.ViewLifecycleBinder
import app.session.Session
import com.vellafen.baselib.view.anim.BaseAnimator
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class GuideCoroutineConsumer<T>(
    private val parentJob: WebScrollPropagator,
    private val bindingRef: Ref.ObjectRef<BaseAnimator?>,
    private val jobRef: Ref.ObjectRef<Session?>
) : Consumer<Boolean> {

    override fun accept(t: Boolean) {
        val showLambda = parentJob.showLambda
        val view = showLambda.view
        val lifecycle = showLambda.activity.lifecycle
        bindingRef.element = ViewLifecycleBinder.bind(view, lifecycle)
        // The guide closes by itself after five seconds
        jobRef.element = parentJob.showLambda.manager.viewModelScope.launch {
            delay(5000)
            // Dismisses whatever guide the manager holds when the timer ends, not necessarily the
            // one that started it.
            parentJob.showLambda.manager.guide?.dismiss()
        }
    }
}
