package app.main.core.ads.page.report

import app.ads.sdk.policy.report.ComponentHolder

/**
 * An ad gate's settings ([ComponentHolder.CacheSettings]) given as its window text ([adLabel]: seconds, or
 * "count,interval") and its daily limit ([adLimit]).
 */
abstract class DownloadServiceHolder : ComponentHolder.DownloadServiceHolder() {
    abstract fun adLabel(): String

    abstract fun adLimit(): Int

    override fun rawValue(): String = adLabel()

    override fun limit(): Int = adLimit()
}
