package app.host

/** The pages that the ad flow's routed fragments run in (the activity launcher's ComposeActivity). */
object ApiUrls {
    /** A page that a fragment closes once its job is done. */
    interface HostCallback {
        fun finish()
    }
}
