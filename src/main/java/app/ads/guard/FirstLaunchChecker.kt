package app.ads.guard

/**
 * Reports the first launch once, 10 s after the app first comes to the foreground (DelayedStartCallback):
 * tries up to [ApiConfig.retryCount] times and keeps the done flag once the report is accepted.
 */
class FirstLaunchChecker {

    suspend operator fun invoke() {
        val storage = ApiConfig.storageLazy.value
        if (storage.decodeBool(ApiConfig.configKey, false)) {
            return
        }
        repeat(ApiConfig.retryCount) {
            val result = try {
                ApiConfig.serviceLazy.value.report(ApiConfig.configName)
            } catch (e: Exception) {
                ApiConfig.configLazy.value.e(e, e.message)
                null
            }
            ApiConfig.configLazy.value.i(result)
            if (result != null && result.code == 0) {
                storage.encode(ApiConfig.configKey, true)
                return
            }
        }
    }
}
