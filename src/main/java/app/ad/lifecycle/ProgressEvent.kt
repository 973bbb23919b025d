package app.ad.lifecycle

/** A load's progress in percent, as the lock guide page's progress observer shows it. */
open class ProgressEvent(val progress: Int)
