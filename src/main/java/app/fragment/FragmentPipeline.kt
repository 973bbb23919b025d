package app.fragment

import app.ads.report.PollingMonitor

/** The parts an ad gate's janitor (app.cache.janitor.CacheJanitor) winds back with. */
object FragmentPipeline {
    /** The gate's settings as the janitor reads them: its window in seconds, as text. */
    interface Stage : PollingMonitor.CacheSettings

    /** The gate's counters as the janitor winds them back: the count, the daily counter's key, the last run's time. */
    interface Handler : PollingMonitor.Scheduler
}
