/*
 * Waits three seconds, runs the resume callback, then loads an ad for the delegate on the IO
 * dispatcher and logs the elapsed milliseconds. Load failures are logged and swallowed, so the
 * timing is still reported.
 */
package app.activity.lifecycle

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import app.common.log.Logger
import strings.codec.StringDecoder as ByteDecoder
import strings.codec.StringDecoder

class AdBaseLoader(
    private val task: DefaultAppDelegate,
    private val callbacks: AppLifeCallbacks
) {

    suspend fun load() {
        delay(3000)
        val tagCode = ByteDecoder.decode(byteArrayOf(), 77)
        val start = System.currentTimeMillis()
        callbacks.resumeTask.run()
        withContext(Dispatchers.IO) {
            try {
                DefaultAppDelegate.loadAd(task)
            } catch (e: Exception) {
                Logger.e(e, StringDecoder.decode(byteArrayOf(), 117))
            }
        }
        // The clock starts before resumeTask runs, so cost covers both the callback and the ad
        // load.
        val cost = System.currentTimeMillis() - start
        Logger.tag(StringDecoder.decode(byteArrayOf(), 188))
            .d("[" + tagCode + ByteDecoder.decode(byteArrayOf(), 158) + cost + StringDecoder.decode(byteArrayOf(), 206))
    }
}
