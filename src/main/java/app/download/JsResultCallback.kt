/*
 * Receives the result of a script run by evaluateJavascript and logs a fixed message with the
 * host's pendingUrl box, ignoring the returned value.
 */
package app.download

import android.webkit.ValueCallback

import app.common.log.Logger

class JsResultCallback(val webController: WebViewHost) : ValueCallback<String> {

    override fun onReceiveValue(value: String?) {
        Logger.log(o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 60) + webController.pendingUrl)
    }
}
