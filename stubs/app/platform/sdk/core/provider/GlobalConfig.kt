// Stand-in for the ad SDK's global config, which is not served: the MM config's parameters (a string by key), as the
// last successful MM config update loaded them (RemoteConfigCenter's config source); before that, none.
package app.platform.sdk.core.provider

import app.platform.core.base.params.ClickTarget

object GlobalConfig {
    @Volatile
    var params: Map<String, String> = emptyMap()

    /** The parameter set the ad session reads its value from. */
    val sessionConfig: ClickTarget = object : ClickTarget {
        override fun getString(key: String, defaultValue: String): String = params[key] ?: defaultValue
    }
}

fun globalConfig(): GlobalConfig = GlobalConfig
