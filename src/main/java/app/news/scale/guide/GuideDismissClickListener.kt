/*
 * Handles the dismiss click: it writes the current time to the key-value store, dismisses the
 * guide stored on the manager, and then reports a screen-view event.
 */
package app.news.scale.guide

import android.view.View
import app.bootstrap.ListenerDispatcher as Analytics
import app.storage.kv2.MmkvStore
import strings.codec.StringDecoder

class GuideDismissClickListener(
    private val owner: GuideSetupLambda
) : View.OnClickListener {
    override fun onClick(v: View) {
        MmkvStore.instance.putLong(System.currentTimeMillis())
        // Nothing is dismissed when no guide is currently stored.
        owner.host.owner.guide?.dismiss()

        Analytics.instance.onScreenView(StringDecoder.decode(byteArrayOf(),
            119))
    }

}
