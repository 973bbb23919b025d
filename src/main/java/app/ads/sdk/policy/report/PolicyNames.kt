package app.ads.sdk.policy.report

import app.config.remote.RemoteConfig

/** How old (s) the stored time may be before the gate lets an ad through: the remote config's cache age in seconds. */
fun RemoteConfig.cacheAgeSeconds(): Long = cachedSecondsValue
