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
        val bytes = byteArrayOf()
        for (index in 25 downTo 1) {
            bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
        }
        bytes[0] = (253 xor bytes[0].toInt()).toByte()
        logger.log("${AdViewModel.TAG} ${String(bytes, Charsets.UTF_8)}$result")
        when (result.status.ordinal) {
            2 -> {
                val isReady = SplashAdLoader.instance().isAdReady(name)
                viewModel.pendingResults.set(Result2(0, StringCipher.decode(byteArrayOf(), 168), isReady))
            }
        }
    }

}
