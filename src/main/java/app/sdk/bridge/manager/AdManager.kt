package app.sdk.bridge.manager

import ad.sdk.api.core.callback.AdListener
import app.ad.logging.AdLogger
import app.sdk.ads.api.AdLoadError
import com.vimedia.ad.common.ADDefine
import com.vimedia.ad.common.ADManager
import com.vimedia.ad.common.ADParam
import java.util.Collections

/**
 * The app's bridge over the ad SDK: it takes the SDK's ad callback and hands each ad's events on to the
 * listener kept for that ad under its id ([adDataById]). Getting the instance registers it with the SDK.
 */
class AdManager private constructor() : ADManager.oO0oOo00 {
    @JvmField
    val adDataById: MutableMap<String, AdListener?> = Collections.synchronizedMap(HashMap<String, AdListener?>())

    init {
        ADManager.getInstance().setADParamCallback(this)
    }

    override fun o00OOO(param: ADParam, status: Int) {
        AdLogger.instance.o00OOO(param, status)
        val listener = adDataById[param.id] ?: return
        when (status) {
            ADParam.ADItemStaus_Opened -> listener.onShowSuccess(param)
            ADParam.ADItemStaus_LoadFail -> listener.onLoadFailed(param, param.loadError)
            ADParam.ADItemStaus_Closed -> listener.onClose(param)
        }
    }

    override fun oO0oOo00(param: ADParam) {
        AdLogger.instance.oO0oOo00(param)
        adDataById[param.id]?.onClick(param)
    }

    override fun ooo0OoO(param: ADParam, result: ADDefine.ADResult, loadError: AdLoadError?) {
        AdLogger.instance.ooo0OoO(param, result, loadError)
        if (result != ADDefine.ADResult.SUCCESS) {
            adDataById[param.id]?.onLoadFailed(param, loadError)
        }
    }

    override fun ooO0oo(param: ADParam) {
        AdLogger.instance.ooO0oo(param)
        adDataById[param.id]?.onReward(param)
    }

    companion object {
        private val holder by lazy { AdManager() }

        @JvmStatic
        fun getInstance(): AdManager = holder
    }
}
