package app.sync.service

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import app.common.log.Logger
import strings.codec.StringDecoder as TextCodec
import oo0O00.oO0oOo00.oO0oOo00.o00ooOO0.oO0oOo00
import strings.codec.StringDecoder

class SyncService : Service() {

    @JvmField
    val adConfigSync = WeatherNotification()

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 87)
            StringDecoder.decode(byteArrayOf(), 45)
            StringDecoder.decode(byteArrayOf(), 145)
            StringDecoder.decode(byteArrayOf(), 107)
        }

        @JvmStatic
        fun startService(context: Context) {
            val intent = Intent(context, SyncService::class.java)
            try {
                context.startService(intent)
            } catch (ignore: Exception) {
                Logger.error(ignore, StringDecoder.decode(byteArrayOf(), 69))
            }
        }
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val extras = intent?.extras
        val action = intent?.action
        Logger.log(TextCodec.decode(byteArrayOf(), 203) + action)
        if (extras != null) {
            val progress = extras.getInt(StringDecoder.decode(byteArrayOf(), 246))
            if (progress != 0) {
                Logger.log(TextCodec.decode(byteArrayOf(), 111) + progress + "]")
            }
        }
        // Each action runs its work in a coroutine; the trailing mask selects the default arguments.
        when (action) {
            TextCodec.decode(byteArrayOf(), 21) -> {
                oO0oOo00.oooOo(GlobalScope, Dispatchers.Default, null, SyncBlock(this, null), 2, null)
                return super.onStartCommand(intent, flags, startId)
            }
            StringDecoder.decode(byteArrayOf(), 120) -> {
                oO0oOo00.oooOo(GlobalScope, Dispatchers.Default, null, ContextDelayLambda(this, null), 2, null)
                return super.onStartCommand(intent, flags, startId)
            }
            StringDecoder.decode(byteArrayOf(), 251) -> {
                oO0oOo00.oooOo(GlobalScope, Dispatchers.Default, null, AdBaseLoader(this, this, null), 2, null)
                return super.onStartCommand(intent, flags, startId)
            }
            else -> {
                oO0oOo00.oooOo(GlobalScope, null, null, ForegroundUpdateLambda(this, extras, null), 3, null)
                return super.onStartCommand(intent, flags, startId)
            }
        }
    }

}
