/*
 * Registers the app with the WeChat open SDK on any broadcast: it logs a decoded message, reads an
 * app id from WifiPrefs under a decoded key, then registers that id.
 */
package app.ralrilor

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import strings.codec.StringDecoder
import app.common.log.Logger.AdViewRegistry
import base.main.data.local.tools.prefs.WifiPrefs
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * @desc Registers the app with WeChat using the app id kept in preferences
 */
class WxRegisterReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        val logger = AdViewRegistry.getLogger(WxRegisterReceiver::class.java.simpleName)
        logger.log(StringDecoder.decode(byteArrayOf(), 1))
        // With a null context nothing is registered, since both the preference read and the WeChat
        // API need one.
        context?.let { ctx ->
            val app = ctx.applicationContext
            val register = WifiPrefs.getString(app, StringDecoder.decode(byteArrayOf(), 68), "")
            // The same stored value is the app id for both creating the API object and registering
            // it.
            WXAPIFactory.createWXAPI(ctx, register).registerApp(register)
        }
    }
}
