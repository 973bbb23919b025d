/*
 * Routes ad status changes by the enum's ordinal. Ordinals 6 and 7 invoke the callback given at
 * construction, ordinal 3 reports a screen view, and other values or null do nothing.
 */
package app.ad.control.action

import com.vellafen.api.biz.ad.entity.ad.AdStatus
import app.model.Consumer
import app.bootstrap.ListenerDispatcher as Analytics

class AdStatusConsumer(
    private val callback: () -> Unit
) : Consumer<AdStatus> {

    /**
     * 处理给定的 AdStatus
     * @param status 广告状态
     */
    override fun accept(status: AdStatus?) {
        // 按状态的枚举序号分支处理
        when (status?.ordinal) {
            // The match depends on AdStatus declaration order.
            6, 7 -> callback.invoke()
            3 -> {
                Analytics.instance.onScreenView(o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 50))
            }
            else -> {
            }
        }
    }

}
