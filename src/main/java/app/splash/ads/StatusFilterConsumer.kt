/*
 * Logs every ad result and forwards true to the delegate only for statuses at ordinals 6 and 7;
 * other statuses make no call.
 */
package app.splash.ads

import app.ad.model.AdResult
import strings.codec.StringDecoder
import app.model.Consumer
import app.common.log.Logger.AdViewRegistry as RouteLogger

class StatusFilterConsumer<T> constructor(private val delegate: Consumer<Boolean>) : Consumer<AdResult<*>> {
    override fun accept(t: AdResult<*>?) {
        // A null input fails this cast, so accept expects a result.
        val adResult = t as AdResult<*>
        RouteLogger.instance().log(StringDecoder.decode(byteArrayOf(), 18) + adResult)
        val status = adResult.status
        if (status.ordinal == 6 || status.ordinal == 7) {
            delegate.accept(true)
        }
    }
}
