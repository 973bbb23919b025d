/*
 * Runs a startup step gated on the session's remote config. When a config exists and the splash
 * loader's component reports blocked, it makes sure ComponentHolder holds a usable cached entry
 * while holding a lock, and then refreshes the host. Otherwise it only logs a warning.
 */
package app.ads.report

import app.auth.session.refresh.SessionManager
import strings.codec.StringDecoder

internal class StartupTask {

    suspend fun run() {
        val eligible = SessionManager.instance.session?.remoteConfig?.let {
            SplashAdLoader.instance.component.isBlocked(true)
        } ?: false

        if (eligible) {
            // Locking on host makes the check and the replacement one step, so two concurrent runs
            // cannot both build an entry.
            synchronized(ComponentHolder.host) {
                val entry = ComponentHolder.cachedEntry
                // An entry is kept only if it has a value and its flag is false; otherwise a new
                // one replaces it.
                if (entry != null && entry.value != null && !entry.flag) {
                    // Decode the embedded message in place
                    ComponentHolder.host.logger.info(StringDecoder.decode(byteArrayOf(), 165))
                } else {
                    val createdEntry = ComponentHolder.Entry().apply {
                        value = ComponentHolder.host.createDefaultTag()
                        ComponentHolder.host.logger.info(
                            StringDecoder.decode(byteArrayOf(), 103) + "${value?.dpId}]"
                        )
                    }
                    ComponentHolder.cachedEntry = createdEntry
                }
            }

            // Refresh runs after the lock is released, once the cached entry has been set.
            ComponentHolder.host.refresh()
        } else {
            // Decode the embedded message in place
            ComponentHolder.host.logger.warn(StringDecoder.decode(byteArrayOf(), 135))
        }
    }

}
