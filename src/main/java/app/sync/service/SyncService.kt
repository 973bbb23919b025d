/*
 * Android Service that runs one background job per start, chosen by the Intent action.
 * startService starts it from any Context and logs a failure instead of rethrowing it.
 * onStartCommand logs the action and a nonzero int extra, then launches a coroutine on GlobalScope
 * for the matching worker, passing the service as its context. A null or unmatched action goes to
 * ForegroundUpdateLambda along with the extras, and every branch returns the superclass result.
 */
package app.sync.service

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import app.common.log.Logger
import strings.codec.StringDecoder as TextCodec
import kotlinx.coroutines.launch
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
                // On newer Android versions startService can throw when the app is in the
                // background, so the exception is caught and logged.
                context.startService(intent)
            } catch (ignore: Exception) {
                Logger.error(ignore, StringDecoder.decode(byteArrayOf(), 69))
            }
        }
    }

    /**
     * Binding is not offered; returning null gives binding clients no interface, so the service is
     * only driven through startService.
     */
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val extras = intent?.extras
        val action = intent?.action
        Logger.log(TextCodec.decode(byteArrayOf(), 203) + action)
        if (extras != null) {
            val progress = extras.getInt(StringDecoder.decode(byteArrayOf(), 246))
            // getInt returns 0 when the key is absent, so 0 is treated as no value and is not
            // logged.
            if (progress != 0) {
                Logger.log(TextCodec.decode(byteArrayOf(), 111) + progress + "]")
            }
        }
        // Each action runs its work in a coroutine; the trailing mask selects the default arguments.
        when (action) {
            TextCodec.decode(byteArrayOf(), 21) -> {
                // GlobalScope jobs are not cancelled when the service stops.
                GlobalScope.launch(Dispatchers.Default) { SyncBlock(this@SyncService).run() }
                return super.onStartCommand(intent, flags, startId)
            }
            StringDecoder.decode(byteArrayOf(), 120) -> {
                GlobalScope.launch(Dispatchers.Default) { ContextDelayLambda(this@SyncService).run() }
                return super.onStartCommand(intent, flags, startId)
            }
            StringDecoder.decode(byteArrayOf(), 251) -> {
                GlobalScope.launch(Dispatchers.Default) { AdBaseLoader(this@SyncService).run() }
                return super.onStartCommand(intent, flags, startId)
            }
            else -> {
                // This branch also passes the coroutine scope itself to the worker.
                GlobalScope.launch { ForegroundUpdateLambda(this@SyncService, extras, this).run() }
                return super.onStartCommand(intent, flags, startId)
            }
        }
    }

}
