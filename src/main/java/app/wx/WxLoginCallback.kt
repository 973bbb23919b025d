/*
 * Parses a JSON string into an OAuthUserToken with the manager's Gson and reports the outcome.
 * With closeOnResult set, every branch closes the manager and the listener is not called;
 * otherwise the listener receives 200 with the token, or -105 with null when parsing throws or the
 * string is empty.
 */
package app.wx

import com.mc.cpyr.wxsdk.WXManager
import oauth.model.OAuthUserToken
import io.reactivex.rxjava3.functions.Consumer
import strings.codec.StringDecoder
import strings.codec.StringDecoder as ByteStringDecoder

class WxLoginCallback<T> constructor(
    val wxManager: WXManager,
    val closeOnResult: Boolean,
    val listener: WXManager.ResultListener?
) : Consumer<Any?> {

        override fun accept(value : Any?) {
            // Expects a String: any other type fails this cast, and null fails the assertion
            // below, and both happen outside the try.
            val jsonStr = value as String?

            if (jsonStr!!.isNotEmpty()) {
                try {
                    val token = wxManager.gsonLazy.value!!.fromJson(jsonStr, OAuthUserToken::class.java)
                    if (closeOnResult) {
                        WXManager.close(wxManager)
                    } else {
                        listener?.onResult(200, token)
                    }
                } catch ( e: Exception) {
                    WXManager.Companion.getLogger(WXManager.Companion).error(StringDecoder.decode(
            byteArrayOf(), 35) + e.message)
                    if (closeOnResult) {
                        WXManager.close(wxManager)
                    } else {
                        listener?.onResult(-105, null)
                    }
                }
            } else {
                WXManager.Companion.getLogger(WXManager.Companion).info(ByteStringDecoder.decode(
            byteArrayOf(), 81))
                if (closeOnResult) {
                    WXManager.close(wxManager)
                } else {
                    listener?.onResult(-105, null)
                }
            }
        }
}
