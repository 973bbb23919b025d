/*
 * A singleton consumer, used as AdActionViewModel's statusConsumer, that logs every status and
 * also reports a screen view when the ordinal is 3.
 */
package app.ad.control.action

import com.vellafen.api.biz.ad.entity.ad.AdStatus
import app.model.Consumer
import app.common.log.Logger
import app.bootstrap.ListenerDispatcher as Analytics

object AdStatusLogger : Consumer<AdStatus> {

    /**
     * 接收广告状态消息并进行处理
     * @param status 广告状态消息
     */
    override fun accept(status: AdStatus?) {
        Logger.log(oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 78), oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 104) + status)
        // A null status has a null ordinal, so a null status is only logged.
        if (status?.ordinal == 3) {
            Analytics.instance.onScreenView(oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 24))
        }
    }

}
