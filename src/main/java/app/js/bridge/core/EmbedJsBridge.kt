package app.js.bridge.core

import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.widget.FrameLayout
import com.vig.ads.embed.EmbedAdDisplayAdapter
import org.json.JSONObject

/**
 * The bridge between an embedded-ad page and the app: the page calls `java_obj.displayNativeAd` with the point (top,
 * left, in CSS pixels) of the ad container it made room for, and the bridge places the inner ad container over that
 * point in the web view and hands it to the ad adapter. [jsCode] is the page function that makes the room, called
 * through [jsCaller] with the container's height ([value], CSS pixels).
 */
class EmbedJsBridge(private val webView: WebView, private val adapter: EmbedAdDisplayAdapter) {

    var jsCode: String = ""

    /** The inner ad container's height in CSS pixels: a medium rectangle ad (300 x 250). */
    var value: Int = 250

    val jsCaller = JsCaller(webView)

    init {
        webView.addJavascriptInterface(this, "java_obj")
    }

    @JavascriptInterface
    fun displayNativeAd(point: String) {
        val json = JSONObject(point)
        val top = json.optInt("top")
        webView.post {
            val density = webView.resources.displayMetrics.density
            val container = adapter.tag?.get() ?: FrameLayout(webView.context).also {
                webView.addView(it, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (value * density).toInt()))
            }
            container.translationY = top * density
            adapter.attachAd(container, EmbedAdDisplayAdapter.EmbedAdType.INNER_EMBED)
        }
    }
}
