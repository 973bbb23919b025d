/*
 * Tracks whether the current main-frame load has failed and reports each finished page. The
 * hasError flag is cleared when a page starts or a navigation is checked, and set by either error
 * callback. When a page finishes, the client first calls the onPageLoad hook with the flag, then
 * notifies the listener. Subclasses override onPageLoad to act on the outcome.
 */
package app.download

import android.annotation.TargetApi
import android.graphics.Bitmap
import android.os.Build
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

abstract class BaseWebClient(var listener: PageListener?) : WebViewClient() {

    // 1 after a load error, 0 once a new load starts
    var hasError = 0

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        hasError = 0
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        // With a null view or url, neither the hook nor the listener runs.
        if (view == null || url == null) return
        // The hook runs before the listener, so subclass state is updated before the listener
        // reacts.
        this@BaseWebClient.onPageLoad(view, url, hasError != 0)
        listener?.onPageFinished(view, url)
    }

    open fun onPageLoad(view: WebView, url: String, hasError: Boolean) {}

    override fun onReceivedError(view: WebView?, errorCode: Int, description: String, failingUrl: String) {
        super.onReceivedError(view, errorCode, description, failingUrl)
        hasError = 1
    }

    @TargetApi(Build.VERSION_CODES.N)
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        hasError = 0
        return super.shouldOverrideUrlLoading(view, request)
    }

    @TargetApi(Build.VERSION_CODES.M)
    override fun onReceivedError(view: WebView, request: WebResourceRequest, e: WebResourceError) {
        // Errors from subresources such as images or scripts are ignored, so only a failed page
        // sets the flag.
        if (request.isForMainFrame) {
            // This calls WebViewClient's legacy method, not this class's override, so the flag
            // must be set on the next line.
            super.onReceivedError(
                view,
                e.errorCode,
                e.description.toString(),
                request.url.toString()
            )
            hasError = 1
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        hasError = 0
        // Returning true stops the WebView from loading a null url.
        if (view == null || url == null) return true
        return super.shouldOverrideUrlLoading(view, url)
    }
}
