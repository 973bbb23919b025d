/*
 * Handles each message by logging a tag, starting an ad load in the background and scheduling the
 * next retry using AdScheduler's timeout.
 */
package app.ads.scheduler

import kotlinx.coroutines.Dispatchers
import android.os.Handler
import android.os.Message
import app.startup.tasks.ConfigTags
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import strings.codec.StringDecoder as TextDecoder

object AdMessageHandler : Handler.Callback {
    override fun handleMessage(msg: Message): Boolean {
        ConfigTags.instance.fourthTag.log(
            TextDecoder.decode(
                byteArrayOf(), 6
            )
        )
        // The load runs on the Default dispatcher, so this callback returns without waiting for
        // it.
        GlobalScope.launch(Dispatchers.Default) {
            AdScheduler.loadAds()
        }
        // The retry is scheduled on every message, whether or not the load has finished or
        // succeeded.
        AdScheduler.scheduleRetry(AdScheduler.timeoutMillis)
        return true
    }
}
