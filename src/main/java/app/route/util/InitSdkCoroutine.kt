/*
 * Runs inside the job that prepare launches, so the activity's lifecycle scope bounds it.
 */
package app.route.util

import strings.codec.StringDecoder as TextDecoder
import app.crash.report.Logger
import kotlinx.coroutines.delay

// Waits for the network-dependent delay, then forces SDK initialization
internal suspend fun SdkPrepareHelper.awaitNetworkAndInitSdk() {
    val timeout = getNetworkTimeout()
    Logger.logInfo(TextDecoder.decodeString(byteArrayOf(), 81), TextDecoder.decodeString(byteArrayOf(), 77) + timeout)
    // A zero wait (no network) continues at once; cancelling job during the wait skips the forced
    // initSdk.
    delay(timeout)
    initSdk(TextDecoder.decodeString(byteArrayOf(), 36), true)
}
