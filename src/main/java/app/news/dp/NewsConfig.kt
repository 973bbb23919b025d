/*
 * Supplies the news-widget parameters for the DP SDK and logs the widget's callbacks. buildParams
 * obtains a params object, sets allowDetailShowLock to true and attaches the single listener this
 * model holds. That listener logs item clicks, detail entry and exit, video play and refresh
 * completion.
 */
package app.news.dp

import app.ui.fragment.host.EventNames
import app.log3.TaggedLogger
import app.base.mvvm.ApiViewModel
import strings.codec.StringDecoder
import com.bytedance.sdk.dp.DPWidgetNewsParams
import com.bytedance.sdk.dp.IDPNewsListener
import oOOO0O0.OooO0oO.oO0oOo00

class NewsConfig : ApiViewModel() {
    /**
     * Created once per model, so every params object from buildParams reports to this same
     * instance.
     */
    val listener = NewsListener()

    fun buildParams(): DPWidgetNewsParams {
        val p = DPWidgetNewsParams.obtain()
        p.allowDetailShowLock(true)
        p.listener(listener)
        return p
    }
    /**
     * Each override calls the base implementation first, then writes one info log under
     * EventNames; the event map is passed on but never logged.
     */
    class NewsListener : IDPNewsListener() {
        override fun onDPNewsItemClick(map: MutableMap<String, Any>?) {
            super.onDPNewsItemClick(map)
            TaggedLogger.info(EventNames, oO0oOo00.o00O0oO(byteArrayOf(), 110), StringDecoder.decode(byteArrayOf(), 191))
        }

        override fun onDPNewsDetailEnter(map: MutableMap<String, Any>?) {
            super.onDPNewsDetailEnter(map)
            TaggedLogger.info(EventNames, oO0oOo00.o00O0oO(byteArrayOf(), 224), StringDecoder.decode(byteArrayOf(), 235))
        }

        override fun onDPNewsDetailExit(map: MutableMap<String, Any>?) {
            super.onDPNewsDetailExit(map)
            TaggedLogger.info(EventNames, StringDecoder.decode(byteArrayOf(), 88), StringDecoder.decode(byteArrayOf(), 18))
        }

        override fun onDPVideoPlay(map: MutableMap<String, Any>?) {
            super.onDPVideoPlay(map)
            TaggedLogger.info(EventNames, StringDecoder.decode(byteArrayOf(), 197), StringDecoder.decode(byteArrayOf(), 86))
        }

        /**
         * Unlike the other callbacks, refresh completion receives no event map.
         */
        override fun onDPRefreshFinish() {
            super.onDPRefreshFinish()
            TaggedLogger.info(EventNames, oO0oOo00.o00O0oO(byteArrayOf(), 138), StringDecoder.decode(byteArrayOf(), 150))
        }
    }
}
