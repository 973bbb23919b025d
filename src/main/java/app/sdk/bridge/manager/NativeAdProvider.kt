package app.sdk.bridge.manager

import com.vimedia.ad.common.ADParam
import com.vimedia.ad.nat.NativeData
import java.util.concurrent.ConcurrentHashMap

/**
 * Gives the self-rendered material of a loaded native ad, one per ad (kept under the ad's id).
 */
class NativeAdProvider private constructor() {
    private val dataById = ConcurrentHashMap<String, NativeData>()

    fun getNativeData(adParam: ADParam): NativeData? {
        if (adParam.isDiscarded()) {
            dataById.remove(adParam.id)
            return null
        }
        return dataById.getOrPut(adParam.id) { NativeData(adParam) }
    }

    companion object {
        private val holder by lazy { NativeAdProvider() }

        @JvmStatic
        fun getInstance(): NativeAdProvider = holder
    }
}
