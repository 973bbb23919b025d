/*
 * A ViewModel that sets up a WebView and exposes its state through observable boxes.
 * configureWebView applies settings, picks a navigation client, and installs a chrome client. That
 * chrome client publishes load progress, runs a script once a page is fully loaded, and opens a
 * system file chooser. The chooser's callback is stored in filePathCallback so the activity's
 * result, matched by requestCode, can be delivered later. pendingUrl holds the address that
 * reloadPendingUrl loads.
 */
package app.download

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.Toast

import java.util.Locale

import app.download.Router

import common.ui.ext.context.findActivity

import common.arch.state.event.Event
import app.di.AppComponentHolder

import androidx.lifecycle.MutableLiveData as MutableBox
import core.lifecycle.ViewModel

import app.model.Consumer as ResultCallback

class WebViewHost : ViewModel() {

    // Schemes the WebView loads itself; any other scheme is blocked
    val externalSchemes: List<String> = listOf("http", "https")

    fun configureWebView(
        webView: WebView,
        url: String?,
        listener: PageListener?,
        intercept: Boolean,
    ) {
        // ws and webView.settings are the same settings object, so both lines change one instance.
        val ws = webView.settings
        webView.settings.blockNetworkImage = false
        ws.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            // Pages are always fetched from the network, never from the cache.
            cacheMode = WebSettings.LOAD_NO_CACHE
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }

        // With intercept set, each navigation is routed through Router; otherwise only the scheme
        // is checked.
        webView.webViewClient = if (intercept) InterceptingWebClient(listener) else DefaultWebClient(listener)
        webView.setDownloadListener(DownloadStartListener())
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                // Only 100 is published as a final Value; any other figure, for example 40, is
                // published as Progress(40).
                if (newProgress == 100) {
                    progress.value = Event.Value(100)
                    // Once the page is loaded, run the given script in it
                    url?.takeIf { it.isNotEmpty() }?.run {
                        // A url with the given prefix is run as-is; any other url is first wrapped
                        // by oooO0O0o.
                        val action = if (startsWith(o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 26))) this
                        else o00ooO00.o00ooOO0.o00ooO00.oO0oOo00.oO0oOo00.oooO0O0o(byteArrayOf(), 222, StringBuilder(), this)
                        webView.evaluateJavascript(
                            action,
                            JsResultCallback(this@WebViewHost)
                        )
                    }
                } else {
                    progress.value = Event.Progress(newProgress)
                }
                super.onProgressChanged(view, newProgress)
            }

            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams?
            ): Boolean {
                // The callback is kept so the activity's result for requestCode can pass the
                // chosen Uris back to the page.
                this@WebViewHost.filePathCallback = filePathCallback
                // This throws if the WebView, its context or an activity is missing.
                val activity = webView!!.context!!.findActivity()!!

                val i = Intent(o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 48))
                i.addCategory(oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 205))
                i.type = o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 43)
                // If no app can handle the chooser, a short toast is shown and the stored callback
                // is not invoked here.
                try {
                    activity.startActivityForResult(
                        Intent.createChooser(i, o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 120)),
                        requestCode
                    )
                } catch (e: Exception) {
                    Toast.makeText(
                        AppComponentHolder.baseAppComponent.context,
                        oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 46),
                        Toast.LENGTH_SHORT
                    ).show()
                }
                // Returning true tells the WebView that this code will invoke the callback itself.
                return true
            }
        }
    }

    /**
     * 0x9001 is 36865 in decimal; it matches the chooser's result to this request.
     */
    val requestCode = 0x9001
    var filePathCallback: ValueCallback<Array<Uri>>? = null

    /**
     * Starts as a finished, error-free state, so observers see no loading before the first page.
     */
    val pageFinished = MutableBox<Event<Boolean>>(Event.Value(true))

    val progress = MutableBox<Event<Int>>(Event.Tagged(oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 45), null))
    /**
     * The initial event carries a null value, so reloadPendingUrl loads nothing until
     * setPendingUrl is called.
     */
    val pendingUrl = MutableBox<Event<String>>(Event.Tagged(oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 189), null))

    fun reloadPendingUrl(view: WebView) {
        // On API 26 and later, the flag is cleared directly on the current client; on older
        // versions it is cleared only when the next page starts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            (view.webViewClient as? BaseWebClient)?.let { it.hasError = 0 }
        }
        // Nothing loads if the box or the value of its event is null.
        pendingUrl.value?.value?.let(view::loadUrl)
    }

    fun setPendingUrl(url: String) {
        pendingUrl.value = Event.Value(url)
    }

    inner class DefaultWebClient(listener: PageListener?) : BaseWebClient(listener) {

        override fun onPageLoad(view: WebView, url: String, hasError: Boolean) {
            // A failed load is published as a tagged event instead of a plain Value(true), so
            // observers can tell the two apart.
            if (!hasError) pageFinished.value = Event.Value(true)
            else pageFinished.value = Event.Tagged(o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 150), true)
        }

        /**
         * This replaces the base method, so hasError is not cleared here.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            if (view == null || url == null) return true
            val uri = Uri.parse(url)
            // A url without a scheme returns false, so the WebView loads it.
            val scheme = uri.scheme?.lowercase(Locale.getDefault()) ?: return false
            return !(externalSchemes.contains(scheme))
        }
    }

    inner class InterceptingWebClient(listener: PageListener?) : BaseWebClient(listener) {

        /**
         * Records whether Router's dispatch accepted the Uri it was given.
         */
        inner class UrlLoadCallback : ResultCallback<Any> {

            var handled = false

            override fun accept(result: Any) {
                // The cast throws if the result is anything other than a Uri.
                val uri = result as Uri
                handled = urlInterceptor.dispatch(uri)
            }
        }

        /**
         * Must be created before urlInterceptor, which receives it in its constructor.
         */
        val uriCallback = UrlLoadCallback()
        val urlInterceptor = Router(uriCallback)

        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            if (view == null || url == null) return true
            // Cleared before each check so a result from a previous url cannot carry over.
            uriCallback.handled = false
            // The url is blocked unless intercept returns true and the callback has already marked
            // it handled; only then does the base method clear hasError and decide.
            return if (!urlInterceptor.intercept(url) || !uriCallback.handled) {
                true
            } else super.shouldOverrideUrlLoading(view, url)
        }
    }
}
