/*
 * Logs every ad result. Only when the status ordinal is 2 does it post a Result2 to the view
 * model's pendingResults, carrying whether the splash loader reports the named ad as ready.
 * Results with any other status are logged and otherwise ignored, and nothing is forwarded
 * further.
 */
package app.ad.splash.viewmodel

import ads.splash.loader.SplashAdLoader
import app.ad.model.AdResult
import app.model.Consumer
import app.model.Result2
import app.startup.tasks.ConfigTags
import strings.codec.StringDecoder as StringCipher

class StatusUpdater<T>(
    private val viewModel: AdViewModel,
    private val name: String
) : Consumer<Any?> {

    override fun accept(input: Any?) {
        val result = input as AdResult<*>
        val logger = ConfigTags.getSecondTag()
        // Decodes the log prefix in place.
        logger.log("${AdViewModel.TAG} ${StringCipher.decode(byteArrayOf(), 253)}$result")
        when (result.status.ordinal) {
            2 -> {
                val isReady = SplashAdLoader.instance().isAdReady(name)
                viewModel.pendingResults.postValue(Result2(0, StringCipher.decode(byteArrayOf(), 168), isReady))
            }
        }
    }

}
