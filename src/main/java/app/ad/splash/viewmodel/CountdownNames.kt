package app.ad.splash.viewmodel

import android.content.Context
import android.content.Intent
import app.common.log.Logger
import app.config.DebugFlags
import app.popup.flow.step.FlowStep
import com.google.gson.Gson
import kotlinx.coroutines.Job

/**
 * The popup flow's ad countdown (CountdownFlowCollector) under the names it calls: its log tag, the JSON writer of
 * the step it hands the ad page, its result, and its end, which stops the countdown running.
 */
object ComponentHolder {
    val TAG: String = CountdownFlowCollector::class.java.simpleName

    val gsonLazy: Lazy<Any> = lazy { Gson() }

    /** The countdown running, as its starter keeps it. */
    var countdown: Job? = null

    fun onCountdownResult(pageKey: String, payload: FlowStep, seconds: Int, fromAd: Boolean) {
        Logger.log(TAG, "$pageKey step ${payload.stepId}: ${seconds}s, ad ready $fromAd")
    }

    fun complete() {
        countdown?.cancel()
        countdown = null
    }
}

/** Opens a page from the countdown, as the activity launcher starts its pages. */
fun DebugFlags.launch(context: Context, intent: Intent) = schedulerLazy.startNow(context, intent)
