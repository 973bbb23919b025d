package app.ad.data.lifecycle

/** Load results of the lock news page. */
object ScanResult {
    /** A load's progress in percent (the lock pages' progress event). */
    class ProgressEvent(progress: Int) : app.ad.lifecycle.ProgressEvent(progress)
}
