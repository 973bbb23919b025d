package ad.sdk.api.callback

import app.sdk.ads.api.AdLoadError
import com.vimedia.ad.common.ADParam

/** The ad SDK's callbacks for an ad that is loaded into the app's pool (the cache load). */
interface AdManager {

    /** One cache load: started by [load]; [cacheAd] gets the loaded ad (null when none came), [logEvent] each result. */
    interface AdEventListener {
        fun load()

        fun cacheAd(data: ADParam?)

        fun logEvent(data: ADParam?, error: AdLoadError?)
    }
}
