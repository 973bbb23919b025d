/*
 * Reports download progress for a network test to the view model's speed LiveData. update sends at
 * most one report per 50 ms. A failure posts a -1 code with the error message. Finishing or
 * failing stops the view model's download manager. onClose resumes the waiting coroutine with
 * true.
 */
package app.download.ui

import app.data.LabeledValue
import app.logging.Logger
import app.network.progress.ProgressListener
import strings.codec.StringDecoder
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import lib.lifecycle.AdLoadListener
import strings.codec.StringDecoder as TextDecoder

class DownloadProgressListener(
    url: String,
    private val lastUpdateTimeRef: Ref.LongRef,
    private val startTime: Long,
    private val continuation: Continuation<Boolean>,
    private val downloadManagerHolder: NetworkTestViewModel,
    private val resultHolder: AdLoadListener
) : ProgressListener {
    override fun onFinish(finish: Boolean) {
        Logger.logInfo(StringDecoder.decode(byteArrayOf(), 245), StringDecoder.decode(byteArrayOf(), 122))
        val downloadManager = downloadManagerHolder.downloadManager
        if (downloadManager != null) {
            downloadManager.stop()
        }

    }

    override fun onClose() {
        // Resuming a Continuation a second time throws IllegalStateException, so onClose may run
        // only once per listener.
        continuation.resume(true)

    }

    override fun onFailed(exception: Throwable?) {

        Logger.logInfo(TextDecoder.decode(byteArrayOf(), 94), StringDecoder.decode(byteArrayOf(), 187))
        val amountLeft = -1;
        // The value is set directly rather than posted, so this line must run on the main thread.
        downloadManagerHolder._speedLiveDataA.value = LabeledValue(amountLeft, exception?.message)
        val downloadManager = downloadManagerHolder.downloadManager
        if (downloadManager != null) {
            downloadManager.stop()
        }

    }

    override fun update(total: Long, current: Long, progress: Long) {

        val now = System.currentTimeMillis();

        if (now - lastUpdateTimeRef.element < 50) {
            return // Only update every 50ms
        }
        lastUpdateTimeRef.element = now


        // Example: current 2,000,000 after 4,000 ms gives 2,000,000 / 4.0 = 500,000 per second.
        // The speed is averaged from startTime, not from the last report.
        val diff = now - startTime


        // 每秒下载量

        val speed = (current / (diff / 1000f)).toLong()
        Logger.logInfo(StringDecoder.decode(byteArrayOf(), 168), TextDecoder.decode(byteArrayOf(), 248) + speed)
        downloadManagerHolder._speedLiveDataA.postValue(LabeledValue(0, TextDecoder.decode(byteArrayOf(), 90), speed))

    }

}
