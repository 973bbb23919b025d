/*
 * When run, turns the activity watcher off, then in the fragment's coroutine scope builds a query
 * from AppProxy's app id, session id and app key. It Base64url-encodes that query, appends it to a
 * decoded prefix and asks Router to open the result from the fragment's context. Two optional
 * logs, written only when AdEventLogger allows level 1, record the plain query and the encoded
 * one.
 */
package app.about.feedback

import app.analytics.event.ad.logging.core.AdEventLogger
import app.common.log.Logger.AdViewRegistry
import app.activity.lifecycle.ActivityWatcher
import app.bootstrap.AppProxy
import app.download.Router
import com.vellafen.openlib.ui.about.AboutFragment
import kotlinx.coroutines.launch
import okio.ByteString.Companion.toByteString

class OpenFeedRunnable(@JvmField val fragment: AboutFragment) : Runnable {
    override fun run() {
        // This runs on the caller's thread before the coroutine is scheduled, so the flag is
        // already cleared even if the launched work is delayed or cancelled.
        ActivityWatcher.instance.enabled = false
        fragment.scope.launch {
            // Each pair renders as "name=value", and the pairs are joined in list order with a
            // decoded separator: for example "a=1" and "b=2" become "a=1", separator, "b=2".
            val target = listOf(
                oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 107) to AppProxy.appId,
                oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 32) to AppProxy.sessionId,
                o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 27) to AppProxy.appKey
            ).map { "${it.first}=${it.second}" }
                .joinToString(oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 103)) { it }
            if (AdEventLogger.isLoggable(1)) {
                AdViewRegistry.log(
                    o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 97) + target
                )
            }
            // The query's UTF-8 bytes are encoded with okio's URL-safe alphabet, which uses '-'
            // and '_' instead of '+' and '/'.
            val encoded = target.toByteArray().toByteString().base64Url()
            if (AdEventLogger.isLoggable(1)) {
                AdViewRegistry.log(
                    o00ooO00.o00ooOO0.o00ooO00.oO0oOo00.oO0oOo00.oooO0O0o(byteArrayOf(), 81, StringBuilder(), encoded)
                )
            }
            val url = o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 207) + encoded
            Router.navigate(
                fragment.context,
                Router.RouteRequest(
                    url,
                    oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 36),
                    o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 89)
                )
            )
        }
    }
}
