/*
 * When invoked, reports an event through the action reporter first and then navigates with ARouter
 * to a decoded route path.
 */
package app.gallery.preview

import android.view.View
import app.bootstrap.ListenerDispatcher as ActionReporter
import strings.codec.StringDecoder
import com.alibaba.android.arouter.launcher.ARouter

class NavigateLambda : (View) -> Unit {
    override fun invoke(it: View) {
        reportCancel()
        ARouter.getInstance()
            .build(
                StringDecoder.decode(byteArrayOf(), 79),
            )
            .navigation()
    }

    private fun reportCancel() {
        // The event name is decoded again on every call and then passed to onEvent.
        val c = StringDecoder.decode(byteArrayOf(), 245)

        ActionReporter.instance.onEvent(c)
    }
}
