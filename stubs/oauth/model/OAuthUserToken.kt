// Stand-in for the token model of the WeChat sign-in module (com.mc.cpyr.wxsdk, package oauth.model), which is not
// served: the WeChat OAuth token answer's fields that the app reads.
package oauth.model

import com.google.gson.annotations.SerializedName

class OAuthUserToken {
    @SerializedName("access_token")
    var accessToken: String? = null

    @SerializedName("openid")
    var openId: String? = null
}
