// Stand-in for the WeChat sign-in module (com.mc.cpyr.wxsdk.WXManager over the WeChat open SDK), which is not served.
// It answers as a phone without WeChat would: the token request fails with "WeChat not installed", so the caller's
// error path reports a failed sign-in to its listener.
package com.mc.cpyr.wxsdk

import android.content.Context
import android.util.Log
import androidx.lifecycle.LifecycleOwner
import com.google.gson.Gson
import io.reactivex.rxjava3.core.Observable
import oauth.model.OAuthUserToken
import java.lang.ref.WeakReference

class WXManager(context: Context, val owner: LifecycleOwner) {

    /** Receives the sign-in result: code 200 with the token, or a negative code and no token. */
    interface ResultListener {
        fun onResult(code: Int, token: OAuthUserToken?)
    }

    /** The sign-in listener as the login screen writes it; it is the [ResultListener]. */
    interface OnLoginListener : ResultListener {
        fun onLogin(code: Int, token: OAuthUserToken?)

        override fun onResult(code: Int, token: OAuthUserToken?) = onLogin(code, token)
    }

    /** The WeChat OAuth calls. */
    inner class Api {
        /** The token JSON of a WeChat sign-in; here it fails, as WeChat is not installed. */
        fun requestToken(): Observable<String> =
            Observable.error(IllegalStateException("WeChat not installed"))
    }

    class WxLogger(private val tag: String) {
        fun info(message: String) {
            Log.i(tag, message)
        }

        fun error(message: String) {
            Log.e(tag, message)
        }
    }

    val contextRef: WeakReference<Context> = WeakReference(context)
    val gsonLazy: Lazy<Gson?> = lazy { Gson() }
    var resultListener: ResultListener? = null
    var loginListener: OnLoginListener?
        get() = resultListener as? OnLoginListener
        set(value) {
            resultListener = value
        }

    private val api = Api()

    fun api(): Api = api

    companion object {
        private val logger = WxLogger("WXManager")

        fun getLogger(companion: Companion): WxLogger = companion.logger

        /** Ends a sign-in: the manager drops its listener and context. */
        @JvmStatic
        fun close(manager: WXManager) {
            manager.resultListener = null
            manager.contextRef.clear()
        }
    }
}
