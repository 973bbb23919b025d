/*
 * A stateless click handler that only reports a screen-view analytics event and changes no guide
 * state.
 */
package app.news.scale.guide

import android.view.View
import app.bootstrap.ListenerDispatcher as Analytics
import strings.codec.StringDecoder

object GuideSkipClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        Analytics.instance.onScreenView(StringDecoder.decode(byteArrayOf(),
            153))
    }
}
