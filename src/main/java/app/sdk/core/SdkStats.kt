package app.sdk.core

import android.os.SystemClock

/** Start-up timings of the SDKs: when the splash started loading. */
object SdkStats {
    var loadStart: Long = 0L

    fun markLoadStart() {
        loadStart = SystemClock.elapsedRealtime()
    }
}
