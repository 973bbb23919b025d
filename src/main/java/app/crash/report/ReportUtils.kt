/*
 * Reports crash and error events through EventReporter. Each event carries a text that combines
 * the configured log level, the app name and the channel.
 */
package app.crash.report

import app.bootstrap.AdSettings
import app.ads.sdk.stats.report.EventReporter
import app.di.AppComponentHolder
import app.client.main.R
import strings.codec.StringDecoder as TextDecoder
import strings.codec.StringDecoder

object ReportUtils {

    @JvmStatic
    fun reportCrash() {
        val extraInfo = StringDecoder.decode(byteArrayOf(), 212) + getLogLevel().toString() + TextDecoder.decode(byteArrayOf(), 168) +
                AppComponentHolder.getString(R.string.app_name) + StringDecoder.decode(byteArrayOf(), 237) + AdSettings.getChannel()
        // reportCrash and reportError build the same structure and differ only in their decoded
        // strings.
        EventReporter.report(null, EventReporter.Event(extraInfo, StringDecoder.decode(byteArrayOf(), 138), TextDecoder.decode(byteArrayOf(), 208), null, false, 24))
    }

    @JvmStatic
    fun getLogLevel(): Int {
        var logLevel = 1
        SchedulerConfig.schedulerLazy.value.getConfig(TextDecoder.decode(byteArrayOf(), 245)).toIntOrNull()?.let {
            logLevel = it
        }

        return logLevel
    }

    @JvmStatic
    fun reportError() {
        val extraInfo = StringDecoder.decode(byteArrayOf(), 240) + getLogLevel().toString() + StringDecoder.decode(byteArrayOf(), 145) +
                AppComponentHolder.getString(R.string.app_name) + StringDecoder.decode(byteArrayOf(), 38) + AdSettings.getChannel()
        EventReporter.report(null, EventReporter.Event(extraInfo, TextDecoder.decode(byteArrayOf(), 230), TextDecoder.decode(byteArrayOf(), 100), null, false, 24))
    }
}
