package com.vellafen.sceneslib.ui.scenes.model.networktest

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.network.progress.ProgressInterceptor
import app.network.progress.ProgressListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request
import okio.blackholeSink
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The network test's download: it fetches a file over HTTP while its owner lives and reports the bytes read to
 * [listener] (through the progress interceptor); the download ends when the file is read, fails or is stopped,
 * and [listener] is closed once.
 */
class NetworkDownloadManager(private val owner: LifecycleOwner) {

    var listener: ProgressListener? = null

    val isRunning = AtomicBoolean(false)

    private var call: Call? = null

    fun startChecking(url: String, callback: (Long) -> Boolean) {
        val progress = listener ?: return
        val client = OkHttpClient.Builder()
            .addNetworkInterceptor(ProgressInterceptor(object : ProgressListener by progress {
                override fun update(bytesRead: Long, contentLength: Long, done: Long) {
                    progress.update(bytesRead, contentLength, done)
                    if (!callback(contentLength)) stopChecking()
                }
            }))
            .build()
        owner.lifecycleScope.launch(Dispatchers.IO) {
            try {
                val request = Request.Builder().url(url).build()
                val current = client.newCall(request)
                call = current
                current.execute().use { response ->
                    response.body?.source()?.readAll(blackholeSink())
                    progress.onFinish(response.isSuccessful)
                }
            } catch (e: Throwable) {
                // the listener reports the failure to the page's state on the main thread
                if (isRunning.get()) withContext(Dispatchers.Main) { progress.onFailed(e) }
            } finally {
                stop()
            }
        }
    }

    /** Ends the running download (the listener is closed once). */
    fun stopChecking() {
        stop()
    }

    fun stop() {
        if (isRunning.compareAndSet(true, false)) {
            call?.cancel()
            listener?.onClose()
        }
    }
}
