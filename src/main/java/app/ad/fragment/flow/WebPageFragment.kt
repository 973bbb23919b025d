/*
 * Opens a URL in a full-screen WebView, follows its redirects until a `UrlChecker` yields a result
 * code, reports that code and then finishes the host activity. `onCreateRootView` creates the
 * WebView, and `initLayout` configures it and installs a `PageWebViewClient` built around
 * `onStatusCode`. `onActivityCreated` then loads the URL directly when the checker accepts it, or
 * runs the client's redirect logic on it otherwise. Each redirect is resolved, and a final code
 * goes back through `onStatusCode` to `StatsReporter`.
 */
package app.ad.fragment.flow

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import app.ads.report.StatsReporter
import app.config.remote.DeviceInfo
import ui.binding.BaseFragment
import app.common.log.Logger
import app.download.DownloadStartListener
import app.host.ApiUrls
import app.link.UrlChecker
import strings.codec.StringDecoder
import strings.codec.StringDecoder as TextDecoder
import kotlinx.coroutines.launch
import app.model.Consumer as ResultCallback

/**
 * Loads the URL of [urlRequest] in a WebView and reports the result that its redirects resolve to.
 */
class WebPageFragment : BaseFragment() {

    private lateinit var webView: WebView
    private var webViewClient: PageWebViewClient? = null
    /**
     * Maps the resolved code to a report type: 0 becomes 1, 2 becomes 3, and any other value, null
     * included, becomes 2.
     */
    private val onStatusCode = object : ResultCallback<Int> {
        override fun accept(statusCode: Int?) {
            val logger = Logger.getLogger(StringDecoder.decode(byteArrayOf(), 37))
            logger.log(TextDecoder.decode(byteArrayOf(), 36) + statusCode)
            val responseType = when (statusCode) {
                0 -> 1
                2 -> 3
                else -> 2
            }
            // The report is built from the current request and run synchronously on the calling
            // thread before the host is finished.
            val statsReporter = StatsReporter(urlRequest)
            statsReporter.attempt = responseType
            val report: Runnable = statsReporter
            report.run()
            (activity as? ApiUrls.HostCallback)?.finish()
        }
    }

    /**
     * Must be assigned before the activity is created, otherwise the host is finished without
     * loading anything.
     */
    lateinit var urlRequest: DeviceInfo

    override fun getLayoutRes(): Int = 0

    /**
     * Dereferences `webView`, so it depends on `onCreateRootView` having run first.
     */
    override fun initLayout() {
        webView.run {
            settings.run {
                blockNetworkImage = false
                useWideViewPort = true
                javaScriptEnabled = true
                domStorageEnabled = true
                cacheMode = WebSettings.LOAD_NO_CACHE
                mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            }
            // Kept in a field so `onActivityCreated` can reach the client's checker and its
            // redirect handling.
            this@WebPageFragment.webViewClient = PageWebViewClient(onStatusCode).also { setWebViewClient(it) }
            webChromeClient = WebChromeClient()
            setDownloadListener(DownloadStartListener())
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (!::urlRequest.isInitialized) {
            (activity as? ApiUrls.HostCallback)?.finish()
            return
        }
        val url = urlRequest.url
        // A parse failure becomes a null Uri, and a missing client counts as not handled.
        val handled = webViewClient?.urlChecker?.check(try { Uri.parse(url) } catch (e: Exception){ null }) ?: false
        if (handled) {
            webView.loadUrl(url)
        } else {
            // Calls the String overload directly rather than through a page load, and its Boolean
            // result is ignored.
            scope.launch {
                webViewClient?.shouldOverrideUrlLoading(webView, url)
            }
        }

    }

    override fun onCreateRootView(inflater: LayoutInflater, container: ViewGroup?): View? {
        webView = WebView(requireContext()).also {
            it.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        return webView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Guards against the view never having been created.
        if (::webView.isInitialized) {
            webView.stopLoading()
            webView.destroy()
        }
    }

    /**
     * Decides for each redirect whether the WebView follows it or whether its resolved code is
     * reported through `onResult`.
     */
    class PageWebViewClient(val onResult: ResultCallback<Int>): WebViewClient() {
        private val uriHandler = UriResultHandler()
        /**
         * Built with `uriHandler`, whose `handled` flag stores the result of `check` for each Uri
         * it is given.
         */
        val urlChecker = UrlChecker(uriHandler)
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            Logger.getLogger(StringDecoder.decode(byteArrayOf(), 251)).log(TextDecoder.decode(byteArrayOf(), 167) + url)
        }

        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
        ): Boolean {
            Logger.getLogger(StringDecoder.decode(byteArrayOf(), 214)).log(StringDecoder.decode(byteArrayOf(), 7) + request?.url?.toString())
            // Only logs, then keeps the default behaviour for request-based navigation.
            return super.shouldOverrideUrlLoading(view, request)
        }

        override fun shouldOverrideUrlLoading(
            view: WebView?,
            url: String?
        ): Boolean {
            Logger.getLogger(TextDecoder.decode(byteArrayOf(), 140)).log(TextDecoder.decode(byteArrayOf(), 24) + url)
            // Null input is swallowed: the WebView does not load it and no result is reported.
            if (view == null || url == null) {
                return true
            }
            // Reset so the flag reflects only the upcoming `resolve` call.
            uriHandler.handled = false
            val callbackResult = urlChecker.resolve(url)
            // For example, a resolved code of 2 with `handled` set lets the WebView follow the
            // URL, while a code of 0 is reported and becomes report type 1.
            if (callbackResult != 0 && uriHandler.handled) { // in this case let webView to process the redirect
                return super.shouldOverrideUrlLoading(view, url)
            }
            onResult.accept(callbackResult)
            return true
        }


        /**
         * Declared inner so it can call the enclosing client's `urlChecker`.
         */
        private inner class UriResultHandler : ResultCallback<Uri> {
            var handled: Boolean = false

            override fun accept(result: Uri?) {
                handled = urlChecker.check(result)
            }
        }
    }

    companion object

}
