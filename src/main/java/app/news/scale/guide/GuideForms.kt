package app.news.scale.guide

import android.view.View
import app.auth.session.refresh.ConfigSnapshot
import app.config.remote.AdSdkConfig
import app.model.Consumer
import com.vellafen.baselib.view.anim.BaseAnimator
import kotlin.jvm.internal.Ref

// The guide's pieces under the names their users give them.

/** The first guide's builder, as its cancel listener names it; its host is the show step, whose owner is the manager. */
typealias GuideSetupLambda = GuideBuildLambda

val GuideBuildLambda.host: GuideShowLambda get() = showLambda

val GuideShowLambda.owner: GuideManager get() = manager

/** The second guide's builder, as its shown consumer names it; its show step reads as the first guide's. */
typealias WebScrollPropagator = GuideSetupAction

val GuideSetupAction.showLambda: GuideShowAction get() = owner

val GuideShowAction.view: View get() = anchorView

val GuideShowAction.manager: GuideManager get() = owner

/** The session's ad SDK config, as the guide manager reads it. */
val ConfigSnapshot.adConfig: AdSdkConfig? get() = getAdSdkConfig()

/** The first guide's click outside the target: the skip listener (it reports the skip). */
object DownloadServiceHolder {
    @JvmField
    val instance: View.OnClickListener = GuideSkipClickListener
}

/** Stops the pulse that the first guide's shown consumer started, when the guide is dismissed. */
class GuideUnbindConsumer<T>(private val bindingRef: Ref.ObjectRef<Any?>) : Consumer<Boolean> {
    override fun accept(value: Boolean) {
        (bindingRef.element as? BaseAnimator)?.stop()
    }
}
