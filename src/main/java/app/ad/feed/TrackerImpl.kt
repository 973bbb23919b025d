/*
 * Implements PageCacheFactory by forwarding page views, logins, events and errors to
 * AdEventLogger. The other callbacks do nothing. Page views and logins write one fixed text to the
 * AdLog logger and to AdEventLogger.record. Events and errors go to AdEventLogger.report with a
 * label and the argument formatted by ObjectFormatter.
 */
package app.ad.feed

import strings.codec.StringDecoder
import app.common.log.Logger.AdViewRegistry as AdLog
import app.core.AdEventLogger
import cache.PageCacheFactory

class TrackerImpl(name: String) : PageCacheFactory {
    override fun init() {
    }

    override fun trackPageView(baseItem: String) {
        val logger = AdLog.logger()
        // Each byte is decoded against the one before it, the first one against a fixed key.
        logger.log(StringDecoder.decode(byteArrayOf(), 22))
        AdEventLogger.record(StringDecoder.decode(byteArrayOf(), 22))
    }

    override fun trackEvent(action: Any?) {
        AdEventLogger.report(
            StringDecoder.decode(byteArrayOf(), 225)
        , ObjectFormatter.format(action))
    }

    override fun trackError(detail: Any?) {
        AdEventLogger.report(
            StringDecoder.decode(byteArrayOf(), 215)
        , ObjectFormatter.format(detail))
    }

    override fun trackUrl(uri: String) {
    }

    override fun clear() {
    }

    override fun release() {
    }

    /**
     * Same pattern as trackPageView, with its own fixed text.
     */
    override fun trackLogin() {
        val logger = AdLog.logger()
        logger.log(StringDecoder.decode(byteArrayOf(), 57))
        AdEventLogger.record(StringDecoder.decode(byteArrayOf(), 57))
    }
}
