/*
 * Reacts to a login result. Code 1 starts a user-info update through SocialManager, passing a
 * WxReportTask that holds the manager and a freshly constructed OAuthUserToken. Any other code, or
 * a null result, logs the message, shows it as a toast when a result and context are present, and
 * reports -104 with null to the manager's result listener.
 */
package app.wx

import android.widget.Toast
import com.mc.cpyr.wxsdk.WXManager
import com.vimedia.social.SocialManager
import oauth.model.OAuthUserToken
import social.login.LoginCallback
import social.login.LoginResult
import strings.codec.StringDecoder
import strings.codec.StringDecoder as ByteStringDecoder

class WxUserInfoUpdater(val wxManager: WXManager) : LoginCallback {
    override fun onLoginResult(result: LoginResult?) {
        WXManager.Companion.getLogger(WXManager.Companion)
            .info(StringDecoder.decode(byteArrayOf(), 224) + result + "]")
        if (result != null && result.code == 1) {
            val parent = OAuthUserToken()
            SocialManager.getInstance().updateUserInfo(1, WxReportTask(wxManager, parent))
        } else {
            WXManager.Companion.getLogger(WXManager.Companion).info(
                ByteStringDecoder.decode(byteArrayOf(), 213) + result?.message + "]"
            )
            result?.let {
                wxManager.contextRef.get()?.also { context ->
                    Toast.makeText(context, it.message, Toast.LENGTH_SHORT).show()
                }
            }
            wxManager.resultListener?.onResult(-104, null)
        }
    }
}
