package app.config

import app.sdk.core.startup.consent.ConsentHandler

object DebugFlags {

    /** The user agreed to the privacy policy in the welcome dialog. */
    @JvmStatic
    fun onAgree() {
        ConsentHandler.instance.onAgreed()
    }
}
