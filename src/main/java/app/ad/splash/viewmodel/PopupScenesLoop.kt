package app.ad.splash.viewmodel

import strings.codec.StringDecoder
import app.startup.tasks.ConfigTags
import app.model.Consumer
import kotlinx.coroutines.delay

/**
 * Runs the popup ad scenes one after another, then invokes [onFinished].
 * Without scenes it waits 2 seconds first; otherwise it holds until
 * at least 8 seconds have passed since the scenes started.
 */
class PopupScenesLoop(
    private val viewModel: AdViewModel,
    private val onFinished: Consumer<Boolean>
) {

    suspend fun run() {
        val items = viewModel.adConfig.current()?.items
        if (items.isNullOrEmpty()) {
            delay(2000L)
            onFinished.accept(true)
            return
        }

        val startTime = System.currentTimeMillis()
        viewModel.adListLive.update(items)

        for (index in items.indices) {
            val item = items[index]
            item.priority = 2
            viewModel.resultCodeLive.update(index)
            item.action()
            item.priority = 3
            if (index < items.size - 1) {
                viewModel.resultCodeLive.update(index)
            }
        }

        // Ensure minimum 8-second display duration.
        // If ads already took longer, continue immediately;
        // otherwise, hold until 8 seconds have elapsed.
        val elapsed = System.currentTimeMillis() - startTime
        if (elapsed > 8000L) {
            onFinished.accept(true)
            return
        }

        // Decode the obfuscated message bytes in place.
        ConfigTags.instance.secondTag.log(
            "${AdViewModel.TAG} " + StringDecoder.decode(byteArrayOf(), 49)
        )

        viewModel.pause(8000L - elapsed)

        // Decode the obfuscated message bytes in place.
        ConfigTags.instance.secondTag.log(
            "${AdViewModel.TAG} " + StringDecoder.decode(byteArrayOf(), 1)
        )
        onFinished.accept(true)
    }
}
