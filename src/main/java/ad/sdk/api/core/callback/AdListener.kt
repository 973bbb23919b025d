package ad.sdk.api.core.callback

import app.sdk.ads.api.AdLoadError
import com.vimedia.ad.common.ADParam

/**
 * The events of one loaded ad, as the SDK bridge ([app.sdk.bridge.manager.AdManager]) hands them on.
 */
interface AdListener {
    fun onShowSuccess(adParam: ADParam)

    fun onLoadFailed(adParam: ADParam, error: AdLoadError?)

    fun onReward(adParam: ADParam)

    fun onClick(adParam: ADParam)

    fun onClose(adParam: ADParam)
}
