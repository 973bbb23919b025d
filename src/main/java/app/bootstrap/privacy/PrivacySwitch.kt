package app.bootstrap.privacy

import app.sdk.core.startup.consent.ConsentHandler

/** The privacy switch: reports run under the privacy policy; on once the user has agreed to it. */
object PrivacySwitch {

    @JvmStatic
    fun isControlled(): Boolean = true

    @JvmStatic
    fun isOn(): Boolean = ConsentHandler.instance.isAgreed()
}
