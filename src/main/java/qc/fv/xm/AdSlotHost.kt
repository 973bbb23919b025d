package qc.fv.xm

import android.os.Bundle
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import app.common.log.Logger
import org.json.JSONObject

/**
 * The H5 play page that the router's H5 play provider (/h5/play) opens: a web view for the H5 game. The page's ad
 * slots are laid over the web view (AdLayoutRunnable) and each ad's result goes back to the page through the slot's
 * web bridge (AdResultCallback).
 */
class AdSlotHost : AppCompatActivity() {

    lateinit var webView: WebView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        webView = WebView(this).also {
            it.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            it.settings.javaScriptEnabled = true
        }
        setContentView(webView)
    }

    override fun onDestroy() {
        if (::webView.isInitialized) webView.destroy()
        super.onDestroy()
    }

    /**
     * One ad slot of the page: its placement, the owner its ad loads for ([schedulerLazy]), the layout the ad is shown
     * in once laid out ([hostLayout]) and the bridge back to the page.
     */
    class ComponentHolder(webView: WebView, val placement: String, val schedulerLazy: LifecycleOwner?) {
        var hostLayout: FrameLayout? = null

        val webBridge = WebBridge(webView)

        fun logger(): Logger = Logger.tag(AdSlotHost::class.java.simpleName)
    }

    /** Calls the page's script from the app. */
    class WebBridge(private val webView: WebView) {
        /** Hands an ad's result to the page: [code] 0 when the ad showed, 1 when it failed. */
        fun returnAdResult(adUnitId: String, code: Int, placement: String) {
            val script = "returnAdResult(" + JSONObject.quote(adUnitId) + "," + code + "," + JSONObject.quote(placement) + ")"
            webView.post { webView.evaluateJavascript(script, null) }
        }
    }
}
