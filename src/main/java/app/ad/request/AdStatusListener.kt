/*
 * Observes status values and turns shown, error, reward and closed statuses into overridable
 * callbacks that do nothing by default.
 */
package app.ad.request

import com.vellafen.api.biz.ad.entity.ad.AdStatus
import androidx.lifecycle.Observer as ValueObserver

open class AdStatusListener: ValueObserver<Any?> {
    override fun onChanged(value: Any?) {
        // Null is ignored, and a non-null value that is not an AdStatus throws ClassCastException.
        val status = value as AdStatus?
        if (status != null) {
            // Dispatches on the ordinal of the reported AdStatus
            when (status.ordinal) {
                3 -> onShown()
                4 -> onError()
                6 -> onReward()
                7 -> onClosed()
            }
        }
    }

    open fun onReward() = Unit

    open fun onError() = Unit

    open fun onShown() = Unit

    open fun onClosed() = Unit
}
