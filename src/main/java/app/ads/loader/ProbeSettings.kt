/*
 * Supplies PollingMonitor the session's host and timeout, re-read on each access, falling back to
 * an empty host and 50.
 */
package app.ads.loader

import app.ads.report.PollingMonitor
import app.auth.session.refresh.SessionManager

class ProbeSettings : PollingMonitor.Settings() {
    override val host get() = SessionManager.instance.session?.config?.host ?: ""
    override val timeout get() = SessionManager.instance.session?.config?.timeout ?: 50
}
