package app.core.stats.event.ad.logger

/** The lifecycle binder under the name the lock news page imports. */
typealias AdEventLogger = app.adsdk.core.common.util.log.AdEventLogger
