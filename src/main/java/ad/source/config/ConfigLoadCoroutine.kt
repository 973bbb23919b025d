/*
 * Loads ad positions from the host ad config and wraps the outcome as Result2 code 0 on success,
 * or code 1 with the Exception message on failure. It passes that result to the host stack and
 * prefetches in either case.
 */
package ad.source.config

import ads.splash.loader.ScreenController
import app.model.Result2
import ad.source.core.host.AdConfigProvider
import strings.codec.StringDecoder as ByteStringDecoder

suspend fun loadConfig() {
    val zip = try {
        val adConfig = AdConfigProvider.instance.adConfig
        val request = ConfigHelper.loadPositions(adConfig)
        Result2(0, ByteStringDecoder.decode(byteArrayOf(), 168), request)
    }catch (e: Exception){
        e.printStackTrace()
        Result2(1, e.message)
    }

    ScreenController.instance.hostStack.takeLast(zip)
    ConfigHelper.prefetch()
}
