package app.bootstrap.session.model

/** The online session as the delayed start-up task reads it. */
interface SessionInfo {
    /** The seconds the start waits after the last active time; 0 or less: no wait. */
    fun resolveIsActive(): Long
}
