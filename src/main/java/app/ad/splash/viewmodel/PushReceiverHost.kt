/*
 * Keeps one shared job and running flag that stop() cancels and resets, plus a Gson instance
 * created lazily on first use. On first access, the init block registers a receiver with
 * LockManager, so an intent whose action equals a decoded string calls stop(). reportStep tags a
 * flow step's key with a numeric suffix. It then reports the step with a status chosen by the
 * boolean, the config, and the type of the host found for that config, or a fallback if no host is
 * found.
 */
package app.ad.splash.viewmodel

import android.content.Context
import android.content.Intent
import app.common.log.Logger.AdViewRegistry
import app.kv2.EventReporter
import app.popup.flow.step.FlowStep
import app.startup.tasks.LockManager
import strings.codec.StringDecoder as StringCipher
import strings.codec.StringDecoder as XorStrings
import ads.splash.loader.ScreenController
import com.google.gson.Gson
import kotlinx.coroutines.Job
import java.util.concurrent.atomic.AtomicBoolean

object PushReceiverHost {

    val logTag: String = XorStrings.decode(byteArrayOf(), 53)

    var tag: Job? = null
    val running = AtomicBoolean(false)
    val gson by lazy(GsonProvider)

    init {
        val receiver = object : LockManager.ReceiverCallback {
            override fun onReceive(ctx: Context, i: Intent) {
                // Decodes the expected action in place.
                val expectedAction = StringCipher.decode(byteArrayOf(), 129)
                if (expectedAction == i.action) {
                    stop()
                }
            }
        }
        LockManager.receivers.addIfAbsent(receiver)
    }

    fun stop() {
        AdViewRegistry.log(logTag, StringCipher.decode(byteArrayOf(), 207))
        if (tag?.isActive == true) {
            tag!!.cancel()
        }
        running.set(false)
    }

    object GsonProvider : () -> Gson {
        override fun invoke() = Gson()
    }

    fun reportStep(cfg: String, step: FlowStep, flowStepSuffix: Int, b: Boolean) {
        // Mutates the step in place, so key "flow" with suffix 2 becomes "flow#2", and a second
        // call on the same step gives "flow#2#2".
        step.flowKey = step.flowKey + "#"+ flowStepSuffix
        val status = if (b) XorStrings.decode(byteArrayOf(), 146) else XorStrings.decode(byteArrayOf(), 170)
        EventReporter.report(
            step.flowKey,
            status,
            cfg,
            ScreenController.instance()
                .findHost(cfg)?.type ?: XorStrings.decode(byteArrayOf(), 37),
            StringCipher.decode(byteArrayOf(), 85)
        )
    }


}
