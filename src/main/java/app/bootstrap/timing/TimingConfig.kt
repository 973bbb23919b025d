/*
 * Holds the proxy's timings as mutable static fields that start at 0. They change only through
 * their setters or direct writes, and readers see whatever was last stored, with no locking.
 */
package app.bootstrap.timing

/** The app proxy's timings (in seconds) and the device description it reports with. */
object TimingConfig {
    @JvmField var deviceInfo: String = ""
    @JvmField var refreshInterval = 0L
    @JvmField var retryInterval = 0L
    @JvmField var maxRetries = 0L
    @JvmField var timeout = 0L
    @JvmField var cacheTtl = 0L
    @JvmField var initialDelay = 0L

    /**
     * Each setter only stores its value; nothing checks the range or sign.
     */
    @JvmStatic fun setRefreshInterval(value: Long) { refreshInterval = value }
    @JvmStatic fun setRetryInterval(value: Long) { retryInterval = value }
    @JvmStatic fun setMaxRetries(value: Long) { maxRetries = value }
    @JvmStatic fun setTimeout(value: Long) { timeout = value }
    @JvmStatic fun setCacheTtl(value: Long) { cacheTtl = value }
    @JvmStatic fun setInitialDelay(value: Long) { initialDelay = value }
}
