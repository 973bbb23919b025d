package app.js.bridge.core

import android.webkit.WebView
import app.js.bridge.core.call.args.JsStringArg

/** Calls a JavaScript function (given as its source) in the web view's page with the given arguments. */
class JsCaller(private val webView: WebView) {
    fun call(function: String, vararg args: JsStringArg) {
        val script = "(" + function.trim() + ")(" + args.joinToString(",") { it.toJs() } + ")"
        webView.post { webView.evaluateJavascript(script, null) }
    }
}
