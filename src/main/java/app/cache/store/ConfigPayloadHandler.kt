package app.cache.store

import app.common.log.Logger
import app.proxy.api.ConfigPayload

/** Logs the config value that [SettingsStore.fetchConfig] read. */
object ConfigPayloadHandler : (ConfigPayload) -> Unit {
    override fun invoke(payload: ConfigPayload) {
        Logger.log("settings", payload.value)
    }
}
