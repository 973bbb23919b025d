package app.config

import app.sdk.core.startup.consent.ConsentHandler

object DebugFlags {

    /** Starts the pages that the activity launcher opens. */
    @JvmStatic
    val schedulerLazy: PageStarter by lazy { PageStarter() }

    /** The user agreed to the privacy policy in the welcome dialog. */
    @JvmStatic
    fun onAgree() {
        ConsentHandler.instance.onAgreed()
    }
}
