package app.ads.report

import app.config.remote.RemoteConfig
import app.main.core.ads.page.report.DownloadServiceHolder

/** The prefetch ad gate's parts. */
object PrefetchSpec {

    /**
     * The gate's settings (the ad gate's [DownloadServiceHolder]) given as its window text ([getLabel]: seconds, or
     * "count,interval") and its daily limit ([getLimit]).
     */
    abstract class BaseConfig : DownloadServiceHolder() {
        abstract fun getLabel(): String

        abstract fun getLimit(): Int

        override fun adLabel(): String = getLabel()

        override fun adLimit(): Int = getLimit()
    }
}

/**
 * The gate's daily limit in the remote config (PrefetchConfig): the config's "x" value, the one count there that, as
 * the gate's limit, falls back to 50 and is at least 1.
 */
val RemoteConfig.limitValue: Int
    get() = xInt

/** The gate's window text in the remote config (PrefetchConfig): the config's "g" value, empty unless set. */
val RemoteConfig.labelText: String?
    get() = gValue
