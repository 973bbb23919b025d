/*
 * Sets two analytics flags to true, then reloads AppProxy. CacheRefreshTask launches this on the
 * main dispatcher.
 */
package app.sync.work

import app.bootstrap.AppProxy
import app.proxy.api.AnalyticsTracker
import strings.codec.StringDecoder as ByteStringDecoder
import strings.codec.StringDecoder

object AtWorkCoroutine {

    fun run() {
        AnalyticsTracker.setFlag(StringDecoder.decode(byteArrayOf(), 93), true)
        AnalyticsTracker.setFlag(ByteStringDecoder.decode(byteArrayOf(), 193), true)
        AppProxy.reload()
    }
}
