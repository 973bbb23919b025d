/*
 * Runs when the guide becomes visible and ignores its Boolean argument. It binds the target view
 * to the hosting activity's lifecycle and stores the binding in the Ref shared with the dismiss
 * consumer built in GuideBuildLambda. It then reports a screen-view event through
 * ListenerDispatcher.
 */
package app.news.scale.guide

import app.bootstrap.ListenerDispatcher
import app.model.Consumer
import app.news.base.view.lifecycle.ViewLifecycleBinder
import strings.codec.StringDecoder as StringCipher
import kotlin.jvm.internal.Ref

class GuideShownConsumer(
    private val builder: GuideBuildLambda,
    private val bindingRef: Ref.ObjectRef<Any?>
) : Consumer<Boolean> {

    override fun accept(t: Boolean) {
        val showLambda = builder.showLambda
        val view = showLambda.view
        val lifecycle = showLambda.activity.lifecycle
        bindingRef.element = ViewLifecycleBinder.bind(view, lifecycle)
        ListenerDispatcher.onScreenView(StringCipher.decode(byteArrayOf(), 57))
    }
}
