// Stand-in for the ad SDK's start options, which are not served: which of the SDK's own parts (privacy page, crash and
// ANR reports, log) the start turns on. The stand-in has none of these parts; it keeps the options as asked.
package app.platform.sdk.hub.config

class SdkInitRequest private constructor(
    val openPrivacyUi: Boolean,
    val enableCrash: Boolean,
    val enableAnr: Boolean,
    val enableLog: Boolean,
) {
    class Builder {
        private var openPrivacyUi = true
        private var enableCrash = true
        private var enableAnr = true
        private var enableLog = true

        fun openPrivacyUi(value: Boolean) = apply { openPrivacyUi = value }
        fun enableCrash(value: Boolean) = apply { enableCrash = value }
        fun enableAnr(value: Boolean) = apply { enableAnr = value }
        fun enableLog(value: Boolean) = apply { enableLog = value }
        fun build() = SdkInitRequest(openPrivacyUi, enableCrash, enableAnr, enableLog)
    }
}
