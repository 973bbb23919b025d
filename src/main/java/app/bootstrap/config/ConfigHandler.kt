package app.bootstrap.config

import app.bootstrap.route.MessageRouter

/** Refreshes the config on each message of its topic. */
class ConfigHandler : MessageRouter.Handler {
    override fun onMessage(message: Any?) {
        ConfigManager.instance.refresh()
    }
}
