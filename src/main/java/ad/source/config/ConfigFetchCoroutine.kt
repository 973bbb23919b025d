/*
 * Loads the session config and posts it to the ScreenController providers. Success posts code 0
 * with the content, and any Exception posts code 1 with its message.
 */
package ad.source.config

import app.ad.model.AdUnitId
import ads.splash.loader.ScreenController
import app.ad.data.result.Result
import app.platform.sdk.core.provider.globalConfig

suspend fun fetchConfig() {
    var result: Result<AdUnitId?>
    try {
        val shoconf = globalConfig().sessionConfig
        val configContent: AdUnitId? = ConfigHelper.loadSession(shoconf)
        result = Result(0, o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 168), configContent)
    }
    catch (e: Exception) {
        e.printStackTrace()
        // The message may be null.
        result = Result(1, e.message)
    }
    ScreenController.instance.providers.post(result)
}
