/*
 * Receives a Boolean result and either resumes the waiting coroutine with it or, while the ad-load
 * flag is true, stores it in the activity as adLoaded and adResult for later delivery.
 */
package app.scenes.ads.loading

import app.logging.Logger
import app.model.Consumer
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import oOOO0O0.OooO0oO.oO0oOo00

class BooleanResumeCallback(
    private val outer: HomeFragmentHolder2,
    private val continuation: Continuation<Boolean>
) : Consumer<Boolean> {
    override fun accept(value: Boolean?) {
        Logger.logDebug(oO0oOo00.o00O0oO(byteArrayOf(), 97), oO0oOo00.o00O0oO(byteArrayOf(), 173) + value)
        // A null value throws NullPointerException before either branch runs.
        val booleanValue = value!!
        // A false or null flag resumes the caller immediately.
        if (outer.activity.getViewModel().adLoadResult.value == true) {
            outer.activity.adLoaded = true
            outer.activity.adResult = booleanValue
        } else {
            continuation.resume(booleanValue)
        }
    }
}
