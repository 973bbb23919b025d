package app.wx

import com.mc.cpyr.wxsdk.WXManager
import io.reactivex.rxjava3.functions.Consumer

/** The failed token request of a WeChat sign-in: closes the sign-in, or reports the failure to its listener. */
class WxErrorHandler(
    val wxManager: WXManager,
    val closeOnResult: Boolean,
    val listener: WXManager.ResultListener?
) : Consumer<Throwable> {

    override fun accept(error: Throwable) {
        WXManager.Companion.getLogger(WXManager.Companion).error("token request failed: " + error.message)
        if (closeOnResult) {
            WXManager.close(wxManager)
        } else {
            listener?.onResult(-105, null)
        }
    }
}
