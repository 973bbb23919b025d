/*
 * Maps an ad parameter's platform name to an AdSource, records a few status changes on an ADParam,
 * and checks whether the current screen host holds a given ad parameter. resolveSource tests the
 * name case-insensitively against fixed strings in order, and the first match wins. isAdAvailable
 * reads the shared ScreenController singleton, so its answer depends on which host is current when
 * it is called.
 */
package ad.source.config

import ads.splash.loader.AdLogTag
import app.ad.request.AdParameter
import ads.splash.loader.ScreenController
import app.log3.TaggedLogger.Companion.info
import com.vellafen.api.biz.ad.entity.ad.AdSource
import com.vellafen.apiimpl.ad.entity.AdStatus
import com.vimedia.ad.common.ADParam

object AdSourceHelper {
    init {
        // The decoded value is not used.
        oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 112)
    }

    @JvmStatic
    fun resolveSource(param: ADParam?): AdSource {
        // A null param gives a null name, which matches no branch and so resolves to UNKNOWN.
        val sourceStr = param?.getPlatformName()
        return when {
            oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 183).equals(sourceStr, true) -> {
                AdSource.GDT
            }
            o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 16).equals(sourceStr, true) -> {
                AdSource.HEAD_LINE
            }
            oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 251).equals(sourceStr, true) -> {
                AdSource.KUAISHOU
            }
            oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 94).equals(sourceStr, true) -> {
                AdSource.TOPON
            }
            oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 14).equals(sourceStr, true) -> {
                AdSource.BAIDU
            }
            o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 170).equals(sourceStr, true) -> {
                AdSource.SIGMOB
            }
            oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 130).equals(sourceStr, true) -> {
                AdSource.MTG
            }
            else -> {
                AdSource.UNKNOWN
            }
        }
    }

    @JvmStatic
    fun updateStatus(param: ADParam, status: AdStatus) {
        // The status is logged before the switch, so statuses that change nothing are still
        // logged.
        AdLogTag.info(
            o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 146),
            o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 223) + status
        )
        // Only these three statuses change the param; every other status is logged and then
        // ignored.
        when (status) {
            AdStatus.OPENED -> param.setStatusOpened()
            AdStatus.LOAD_SUCCESS -> param.setStatusLoadSuccess()
            AdStatus.CLOSED -> param.setStatusClosed()
            else -> {
            }
        }
    }

    @JvmStatic
    fun isAdAvailable(parameter: AdParameter): Boolean {
        val host = ScreenController.instance.currentHost()
        // With no current host this returns false rather than throwing.
        return host?.containsType(parameter) ?: false
    }
}
