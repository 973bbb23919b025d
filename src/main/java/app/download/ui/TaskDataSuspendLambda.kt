/*
 * Runs a network download check and suspends until its listener reports a Boolean result. It
 * cancels any earlier timeout job and launches downloadTimeout, which stops the shared
 * downloadManager after five seconds. It then parses a JSON config to pick a download URL, falling
 * back to the local server, and replaces downloadManager with a new NetworkDownloadManager.
 * DownloadResultListener resumes the continuation, and only after that is progress set to 60.
 */
package app.download.ui

import app.net.util.ScopeUtil
import app.logging.Logger
import app.bootstrap.ApiUrls
import strings.codec.StringDecoder as ByteStringDecoder
import app.config2.NetworkUrls
import com.vellafen.sceneslib.ui.scenes.model.networktest.NetworkDownloadManager
import app.PopDownFragment
import strings.codec.StringDecoder
import com.google.gson.Gson
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.internal.Ref

suspend fun NetworkTestViewModel.getTaskData(scope: PopDownFragment): Boolean {
    Logger.logInfo(StringDecoder.decode(byteArrayOf(), 150), StringDecoder.decode(byteArrayOf(), 53))
    // Cancelling first keeps only one timeout job running for the current check.
    job?.cancel()
    job = with(ScopeUtil) { launchScoped { downloadTimeout() } }
    // The listener resumes the continuation once the download check is done
    val passed = suspendCoroutine<Boolean> { continuation ->
        val config = ApiUrls.instance.lookup(ByteStringDecoder.decode(byteArrayOf(), 12))
        Logger.logInfo(StringDecoder.decode(byteArrayOf(), 77), StringDecoder.decode(byteArrayOf(), 238) + config)
        // Missing or malformed config JSON gives null instead of throwing, so the fallback URL
        // below is used.
        val networkUrls: NetworkUrls? = try {
            val gson = Gson()
            gson.fromJson(
                config,
                NetworkUrls::class.java
            )
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        val urlWifi: String? = networkUrls?.urlWifi
        Logger.logInfo(ByteStringDecoder.decode(byteArrayOf(), 54), ByteStringDecoder.decode(byteArrayOf(), 37) + urlWifi)
        // A null or empty Wi-Fi URL leads to the local server's base URL plus "speedtest".
        val urlToDownload : String = if (urlWifi.isNullOrEmpty()) {
            server.LocalServer.baseUrl() + "speedtest"
        } else {
            urlWifi
        } as String
        Logger.logInfo(ByteStringDecoder.decode(byteArrayOf(), 65), StringDecoder.decode(byteArrayOf(), 190) + urlToDownload)
        // Stops the previous manager before the new one replaces it in downloadManager at the end
        // of this block.
        downloadManager?.stopChecking()
        val startTime = System.currentTimeMillis()
        // Ref boxes give the listener and the progress callback mutable counters they can update
        // after this block returns.
        val listenerValue = Ref.LongRef()
        listenerValue.element = 0L
        val manager = NetworkDownloadManager(scope)
        val listener = DownloadResultListener(urlToDownload, listenerValue, startTime, continuation, this, scope)
        manager.listener = listener
        manager.isRunning.set(true)
        val progressBytes = Ref.LongRef()
        progressBytes.element = 0L
        val progressTime = Ref.LongRef()
        progressTime.element = 0L
        manager.startChecking(urlToDownload, DownloadProgressCallback(manager, progressBytes, progressTime))
        downloadManager = manager
    }
    // Reached only after the listener resumes the continuation above.
    downloadProgress.setProgress(60F)
    return passed
}
