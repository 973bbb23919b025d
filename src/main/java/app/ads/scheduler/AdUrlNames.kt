/*
 * Hands the four ad names held by AdScheduler to the PagedDialog base class, reading each one
 * again on every call.
 */
package app.ads.scheduler

import app.main.core.ads.page.report.PagedDialog

class AdUrlNames : PagedDialog() {
    override fun primaryName(): String {
        return AdScheduler.primaryAdName
    }

    override fun secondaryName(): String {
        return AdScheduler.secondaryAdName
    }

    override fun tertiaryName(): String {
        return AdScheduler.tertiaryAdName
    }

    override fun fallbackName(): String {
        return AdScheduler.fallbackAdName
    }
}
