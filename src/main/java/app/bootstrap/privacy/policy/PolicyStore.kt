/*
 * Keeps the privacy policy choice as one int in PrefsStore under a fixed key, and wraps it in
 * Policy on each read.
 */
package app.bootstrap.privacy.policy

import app.storage.files.PrefsStore

/** The stored privacy policy choice; [DEFAULT] until one is stored. */
class PolicyStore private constructor() {

    data class Policy(val value: Int) {
        /**
         * Only 1 counts as enabled, so the unset default of -1 reads as off.
         */
        fun isEnabled(): Boolean = value == 1
    }

    fun policy(): Policy = Policy(PrefsStore.instance.prefs().decodeInt(KEY_POLICY, DEFAULT.value))

    fun setPolicy(policy: Policy) = PrefsStore.putInt(KEY_POLICY, policy.value)

    companion object {
        private const val KEY_POLICY = "privacy_policy"

        @JvmField
        val DEFAULT = Policy(-1)

        @JvmStatic
        val instance: PolicyStore by lazy { PolicyStore() }
    }
}
