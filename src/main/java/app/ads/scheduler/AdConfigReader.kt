/*
 * Supplies the ad label and limit from the current session's feed config, with defaults when
 * either is missing.
 */
package app.ads.scheduler

import app.main.core.ads.page.report.DownloadServiceHolder
import app.auth.session.refresh.SessionManager

class AdConfigReader : DownloadServiceHolder() {
    override fun adLabel(): String {
       return SessionManager.instance.session?.feedConfig?.label ?: ""
    }

    override fun adLimit(): Int {
        // With no session or feed config, the limit falls back to 50.
        return SessionManager.instance.session?.feedConfig?.limit ?: 50
    }
}
