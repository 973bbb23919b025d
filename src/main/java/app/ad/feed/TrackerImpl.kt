package app.ad.feed

import app.ad.log.AdLog
import app.core.AdEventLogger
import cache.PageCacheFactory

class TrackerImpl(name: String) : PageCacheFactory {
    override fun init() {
    }

    override fun trackPageView(baseItem: String) {
        val logger = AdLog.logger()
        // Each byte is decoded against the one before it, the first one against a fixed key.
        val bytes = byteArrayOf()
        for (i in 15 downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        bytes[0] = (bytes[0].toInt() xor 22).toByte()
        logger.log(String(bytes))
        val eventBytes = byteArrayOf()
        for (i in 15 downTo 1) {
            eventBytes[i] = (eventBytes[i].toInt() xor eventBytes[i - 1].toInt()).toByte()
        }
        eventBytes[0] = (eventBytes[0].toInt() xor 22).toByte()
        AdEventLogger.record(String(eventBytes))
    }

    override fun trackEvent(action: Any?) {
        val bytes = byteArrayOf()
        for (i in 12 downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        bytes[0] = (bytes[0].toInt() xor 225).toByte()
        AdEventLogger.report(
            String(bytes)
        , ObjectFormatter.format(action))
    }

    override fun trackError(detail: Any?) {
        val bytes = byteArrayOf()
        for (i in 11 downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        bytes[0] = (bytes[0].toInt() xor 215).toByte()
        AdEventLogger.report(
            String(bytes)
        , ObjectFormatter.format(detail))
    }

    override fun trackUrl(uri: String) {
    }

    override fun clear() {
    }

    override fun release() {
    }

    override fun trackLogin() {
        val logger = AdLog.logger()
        val bytes = byteArrayOf()
        for (i in 14 downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        bytes[0] = (bytes[0].toInt() xor 57).toByte()
        logger.log(String(bytes))
        val eventBytes = byteArrayOf()
        for (i in 14 downTo 1) {
            eventBytes[i] = (eventBytes[i].toInt() xor eventBytes[i - 1].toInt()).toByte()
        }
        eventBytes[0] = (eventBytes[0].toInt() xor 57).toByte()
        AdEventLogger.record(String(eventBytes))
    }
}
