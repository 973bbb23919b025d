package app.bootstrap.session.provider

import app.auth.session.refresh.SessionManager

/** The session manager that the start-up tasks read the online session from. */
object SessionManagerProvider {
    @JvmStatic
    fun bootstrapManager(): SessionManager = SessionManager
}
