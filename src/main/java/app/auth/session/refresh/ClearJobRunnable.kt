/*
 * Resets SessionManager.refreshJob to null; OnlineConfigFetch runs it when its stream ends.
 */
package app.auth.session.refresh

import app.rx.functions.RxAction

object ClearJobRunnable : RxAction {
    override fun run() {
        SessionManager.refreshJob = null
    }
}
