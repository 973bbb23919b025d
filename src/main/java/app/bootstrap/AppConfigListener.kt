package app.bootstrap

import app.bootstrap.config.ConfigManager

/** Logs each config load of the app proxy. */
object AppConfigListener : ConfigManager.Listener {
    override fun onConfigLoaded() {
        AppProxy.logger().i("config loaded")
    }
}
