package app.wx

import com.mc.cpyr.wxsdk.WXManager
import oauth.model.OAuthUserToken
import social.login.LoginCallback
import social.login.LoginResult

/** The user-info update after a WeChat sign-in: hands the token to the sign-in's listener, or reports the failure. */
class WxReportTask(val wxManager: WXManager, val token: OAuthUserToken) : LoginCallback {

    override fun onLoginResult(result: LoginResult?) {
        if (result != null && result.code == 1) {
            wxManager.resultListener?.onResult(200, token)
        } else {
            wxManager.resultListener?.onResult(-104, null)
        }
    }
}
