package app.config.remote.store

import app.auth.session.refresh.ConfigSnapshot
import app.auth.session.refresh.SessionManager

/** The online config that the session keeps (the latest snapshot of appCfg/v31), null before the first fetch. */
object ConfigStore {
    @JvmStatic
    fun current(): ConfigSnapshot? = SessionManager.instance.session
}
