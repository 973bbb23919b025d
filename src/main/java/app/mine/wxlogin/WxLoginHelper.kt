/*
 * Runs an OAuth login through WXManager and publishes the token to observers through the shared
 * results LiveData of a lazy singleton. login builds a manager and registers one listener. It then
 * runs the token request through PagedDialog on the main thread, with the success and error
 * handlers both wrapping that listener. The listener logs the code, and on 200 with a token it
 * logs a masked summary, stores the token and fires an event. Any other code fires a different
 * event.
 */
package app.mine.wxlogin

import androidx.fragment.app.FragmentActivity
import app.bootstrap.ListenerDispatcher
import app.common.log.Logger
import strings.codec.StringDecoder as BuilderDecoder
import strings.codec.StringDecoder as ByteStringDecoder
import app.ui.dialog.PagedDialog
import app.wx.WxErrorHandler
import app.wx.WxLoginCallback
import oauth.model.OAuthUserToken
import com.mc.cpyr.wxsdk.WXManager
import strings.codec.StringDecoder as TextDecoder
import androidx.lifecycle.MutableLiveData

/**
 * 登录结果共享类，通过 [instance] 单例持有 [results]，供其他界面获取结果
 *
 * 同时用来管理微信登录的相关调用
 *
 */
class WxLoginHelper {
    /**
     * 共享的登录结果
     */
    val results: MutableLiveData<OAuthUserToken> = MutableLiveData()

    /**
     * 登录微信调用
     *
     */
    fun login(activity: FragmentActivity, showLoading: Boolean) {
        val wxManager = WXManager(activity, activity)
        val callback: WXManager.OnLoginListener = object : WXManager.OnLoginListener {
            override fun onLogin(code: Int, token: OAuthUserToken?) {
                Logger.log(ByteStringDecoder.decode(byteArrayOf(), 97), ByteStringDecoder.decode(byteArrayOf(), 238) + code)
                when (code) {
                    200 -> {
                        // A 200 code with a null token does nothing: no result is stored and no
                        // event fires.
                        token?.let {
                            // Null token fields become empty strings so the log line can be built
                            // without null checks.
                            val accessToken = token.accessToken ?: ""
                            val openId = token.openId ?: ""
                            val tag = ByteStringDecoder.decode(byteArrayOf(), 244)
                            // The access token is logged only as "***", or as an empty string when
                            // it is empty or null, while openId is appended in full.
                            val builder = StringBuilder()
                            // 日志中不输出 token 原文
                            BuilderDecoder.appendDecoded(byteArrayOf(), 100, builder, if (accessToken.isEmpty()) "" else "***")
                            Logger.log(tag, builder.append(ByteStringDecoder.decode(byteArrayOf(), 122)).append(openId).toString())
                            // setValue delivers synchronously to observers of instance.results
                            // and, as a LiveData rule, must run on the main thread.
                            results.setValue(it)
                            ListenerDispatcher.onEvent(TextDecoder.decode(byteArrayOf(), 209))
                        }
                    }
                    else -> {
                        // Every non-200 code fires this event and leaves results unchanged.
                        ListenerDispatcher.onEvent(TextDecoder.decode(byteArrayOf(), 172))
                    }
                }
            }
        }
        // The listener is registered before the request starts, so the manager has it once a
        // response arrives.
        wxManager.loginListener = callback
        // The same listener goes to both the success and error handlers, so both outcomes reach
        // onLogin.
        PagedDialog.create().tag(ByteStringDecoder.decode(byteArrayOf(), 53)).task(wxManager.api().requestToken())
            .dispatcher(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
            .execute(WxLoginCallback<Any>(wxManager, showLoading, callback), WxErrorHandler(wxManager, showLoading, callback))
    }

    companion object {
        /**
         * Kotlin's default lazy is synchronized, so one shared instance is created on first
         * access.
         */
        val instance by lazy { WxLoginHelper() }

        init {
            // 类加载时解码一次字符串，结果未被使用
            ByteStringDecoder.decode(byteArrayOf(), 30)
        }
    }
}
