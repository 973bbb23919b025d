/*
 * Sends analytics events through the shared Analytics instance. Each method builds a ParamMap
 * seeded from its name or id argument, puts that argument (plus the event for two-value calls)
 * under decoded keys, and then hands the map to a tracking helper. sendEvent and sendPageEvent go
 * through trackEvent, while the other four go through reportEvent. Every call site passes its own
 * numeric selector to the helpers.
 */
package app.ui.tracking

import android.content.Context

import app.di.AppComponentHolder as AppComponents
import app.bootstrap.ListenerDispatcher as Analytics
import strings.codec.StringDecoder
import strings.codec.StringDecoder as StringHelpers
import support.collection.ParamMap
import strings.codec.StringDecoder as TextDecoder

object AnalyticsReporter {
    /**
     * Looked up from the app component on every access rather than cached.
     */
    private val context: Context
        get() = AppComponents.baseAppComponent.appContext()

    /**
     * There is no null check: a null eventName goes into both the builder and the map as is.
     */
    fun sendEvent(event: String, eventName: String?) {
        val params: ParamMap = StringHelpers.buildParams(byteArrayOf(), 134, eventName)
        params.put(TextDecoder.decode(byteArrayOf(), 245), event)
        params.put(StringDecoder.decode(byteArrayOf(), 160), eventName)
        // The singleton is fetched on each call, so each event goes to whichever instance is
        // current at that moment.
        val analytics: Analytics = Analytics.instance
        StringHelpers.trackEvent(byteArrayOf(), 106, analytics, params)
    }

    fun sendPageEvent(event: String, pageName: String?) {
        val params: ParamMap = StringHelpers.buildParams(byteArrayOf(), 109, pageName)
        params.put(StringDecoder.decode(byteArrayOf(), 127), event)
        params.put(TextDecoder.decode(byteArrayOf(), 46), pageName)
        val analytics: Analytics = Analytics.instance
        StringHelpers.trackEvent(byteArrayOf(), 250, analytics, params)
    }

    fun sendUserEvent(event: String, eventName: String?) {
        val params: ParamMap = StringHelpers.createParams(byteArrayOf(), 238, eventName)
        params.put(TextDecoder.decode(byteArrayOf(), 16), event)
        params.put(TextDecoder.decode(byteArrayOf(), 225), eventName)
        val analytics: Analytics = Analytics.instance
        StringHelpers.reportEvent(byteArrayOf(), 140, analytics, params)
    }

    /**
     * Carries a single parameter, the id, unlike the two-value events around it.
     */
    fun sendIdEvent(id: String?) {
        val params: ParamMap = StringHelpers.createParams(byteArrayOf(), 63, id)
        params.put(StringDecoder.decode(byteArrayOf(), 31), id)
        val analytics: Analytics = Analytics.instance
        StringHelpers.reportEvent(byteArrayOf(), 55, analytics, params)
    }

    fun sendActionEvent(event: String, eventName: String?) {
        val params: ParamMap = StringHelpers.buildParams(byteArrayOf(), 9, eventName)
        params.put(TextDecoder.decode(byteArrayOf(), 241), event)
        params.put(TextDecoder.decode(byteArrayOf(), 252), eventName)
        val analytics: Analytics = Analytics.instance
        StringHelpers.reportEvent(byteArrayOf(), 194, analytics, params)
    }

    fun sendItemEvent(event: String, eventName: String?) {
        val params: ParamMap = StringHelpers.createParams(byteArrayOf(), 33, eventName)
        params.put(TextDecoder.decode(byteArrayOf(), 19), event)
        params.put(StringDecoder.decode(byteArrayOf(), 214), eventName)
        val analytics: Analytics = Analytics.instance
        StringHelpers.reportEvent(byteArrayOf(), 239, analytics, params)
    }
}
