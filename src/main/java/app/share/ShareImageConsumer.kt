/*
 * Shares an image path through SocialManager when its agent for share type 1 is supported, merging
 * the path, the constructor's type and a share type of 0 into the request. Otherwise it shows a
 * short toast and reports failure through ShareResultNotifier.
 */
package app.share

import android.widget.Toast
import app.di.baseAppComponent
import com.mc.cpyr.wxsdk.WXManager
import com.vimedia.social.SocialManager
import common.share.ShareResultNotifier
import io.reactivex.rxjava3.functions.Consumer
import java.util.HashMap

class ShareImageConsumer<T>(private val type: Int, private val wxManager: WXManager?) : Consumer<String?> {
    override fun accept(imagePath: String?) { //微信分享图片
        val wxParam = HashMap<String, String?>()
        wxParam["imagePath"] = imagePath
        wxParam["type"] = type.toString()
        wxParam["shareType"] = 0.toString()
        val shareType = 1
        // This stays true only on the supported branch; the else branch clears it so that the
        // failure notice below fires.
        var shared = true
        if (SocialManager.getInstance().isSupportSocialAgent(shareType)) {
            val shareParam = HashMap<String, String?>()
            shareParam[oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 26)] =
                o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 245)
            shareParam[o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 245)] =
                type.toString()
            // These entries are copied in last, so they win over any matching keys set above.
            shareParam.putAll(wxParam)
            SocialManager.getInstance().share(shareParam)
        } else {
            shared = false
            Toast.makeText(
                baseAppComponent.application(),
                oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 63), Toast.LENGTH_SHORT
            ).show()
        }
        if (!shared) {
            ShareResultNotifier.onFailure("")
        }
    }
}
