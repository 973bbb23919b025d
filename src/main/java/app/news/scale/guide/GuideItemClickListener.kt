/*
 * Handles a tap on the guide's highlighted target. It forwards the click to the real anchor view,
 * then reports an analytics event carrying the current guide's type.
 */
package app.news.scale.guide

import android.view.View
import app.bootstrap.ListenerDispatcher as Analytics
import strings.codec.StringDecoder as ByteDecoder
import strings.codec.StringDecoder
import com.vellafen.module.dazibao.manager.DazibaoGuide

class GuideItemClickListener(
    private val owner: GuideSetupAction
) : View.OnClickListener {
    override fun onClick(v: View) {
        owner.owner.anchorView.performClick()
        // A scope value that is not a DazibaoGuide throws ClassCastException here, before any
        // event is built.
        val guideValue = (owner.owner.owner.scope.value as DazibaoGuide).type.toString()
        val params = ByteDecoder.paramsOf(byteArrayOf(), 244, guideValue)
        // The same type string is also put under a second key before reporting.
        params.put(StringDecoder.decode(byteArrayOf(), 213), guideValue)
        val analytics = Analytics.instance
        ByteDecoder.report(byteArrayOf(), 240, analytics, params)
    }
}
