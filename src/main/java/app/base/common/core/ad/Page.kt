package app.base.common.core.ad

/** A reward dialog that the network helper shows once the network is there (retryScope gives its result). */
typealias Page = ad.dialog.BaseBindingDialog<*>
