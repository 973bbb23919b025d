package ad.source.core.host

import com.vimedia.core.kinetic.config.ADConfig

/** The ad config that the ad SDK holds (its positions); one with no positions until the SDK has loaded one. */
class AdConfigProvider private constructor() {
    val adConfig: ADConfig
        get() = ADConfig.getCurrent() ?: ADConfig(null)

    companion object {
        val instance: AdConfigProvider by lazy { AdConfigProvider() }
    }
}
