/*
 * Takes download requests from a WebView, drops any with a null or empty URL or a zero content
 * length, and passes only the URL to a downloader found through the router.
 */
package app.download

import android.webkit.DownloadListener
import app.common.log.Logger
import app.nav.router.api.launcher.Router
import com.tz.gg.pipe.web.IDownloader

class DownloadStartListener : DownloadListener {

    // Resolved through the router; null when no downloader service is bound
    private val downloader by lazy {
        // The router lookup runs once, on first access, and the safe cast yields null when the
        // navigation result is not an IDownloader.
        Router.getInstance().build(o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 214))
            .navigation() as? IDownloader
    }

    override fun onDownloadStart(
        url: String?,
        userAgent: String?,
        contentDisposition: String?,
        mimetype: String?,
        contentLength: Long
    ) {
        if (url.isNullOrEmpty()) {
            Logger.logError(oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 231))
            return
        }

        // 校验 contentLength
        if (contentLength == 0L) {
            // Only exactly zero is rejected, so a negative length still reaches the downloader.
            Logger.logError(o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 254))
            return
        }

        if (downloader != null) {
            Logger.logInfo(oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 183) + url + "]")
            downloader?.download(url)
        } else {
            Logger.logError(o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 209))
        }
    }
}
