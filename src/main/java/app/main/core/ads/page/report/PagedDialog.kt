package app.main.core.ads.page.report

import app.ads.sdk.policy.report.ComponentHolder

/**
 * An ad gate's counters ([ComponentHolder.BaseStore]) kept under four names, in the store's order: the daily counter,
 * the retries, the last run's time and the count.
 */
abstract class PagedDialog : ComponentHolder.BaseStore() {
    abstract fun primaryName(): String

    abstract fun secondaryName(): String

    abstract fun tertiaryName(): String

    abstract fun fallbackName(): String

    override fun primaryKey(): String = primaryName()

    override fun secondaryKey(): String = secondaryName()

    override fun tertiaryKey(): String = tertiaryName()

    override fun countKey(): String = fallbackName()
}
