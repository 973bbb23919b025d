package app.core.api

/**
 * The config result checks (a raw result code: succeeded, finished, still running, expired): the app's feature flags
 * under the names the SDK-backed config store implements, each answering the flag check of its place.
 */
interface StatusChecker : FeatureFlags {
    fun isSuccess(code: Int): Boolean
    fun isFinished(code: Int): Boolean
    fun isTasking(code: Int): Boolean
    fun isExpired(code: Int): Boolean

    override fun isEnabled(flag: Int): Boolean = isSuccess(flag)
    override fun isVisible(flag: Int): Boolean = isFinished(flag)
    override fun isAllowed(flag: Int): Boolean = isTasking(flag)
    override fun isSupported(flag: Int): Boolean = isExpired(flag)
}
