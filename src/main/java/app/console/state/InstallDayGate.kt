/*
 * Turns the gap between AppProxy's last launch time and the system clock into a calendar-day
 * count, then into a boolean that is stored in a TimedCache. Each call reads the cache first and
 * only recomputes when it yields null.
 */
package app.console.state

import app.bootstrap.AppProxy
import strings.codec.StringDecoder as ByteStringDecoder
import app.common.log.Logger
import app.net.wifi.TimedCache
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlin.math.abs

/**
 * Tells whether less than one calendar day has passed since the stored launch time
 * (also true when no valid time is stored); the answer is cached for three hours.
 */
internal object InstallDayGate {
    private val cache = TimedCache<Boolean>(TimeUnit.HOURS.toMillis(3))

    fun shouldPromptToday(): Boolean {
        // A null read sends the call down the recompute path; any stored value is returned as is.
        return if (cache.get() == null) {
            val lastOpenTime = AppProxy.lastLaunchTime.value() as Long
            val current = System.currentTimeMillis()

            // A stored time below 1000 ms, or one at or after now, counts as a zero-day gap.
            val day = if (lastOpenTime < 1000 || current <= lastOpenTime) {
                0
            } else {
                val lastOpenTimeCalendar = Calendar.getInstance()
                val currentCalendar = Calendar.getInstance()
                lastOpenTimeCalendar.timeInMillis = lastOpenTime
                currentCalendar.timeInMillis = current

                val lastOpenTimeDayOfYear = lastOpenTimeCalendar.get(Calendar.DAY_OF_YEAR)
                val currentDayOfYear = currentCalendar.get(Calendar.DAY_OF_YEAR)

                // Any change of year counts as 365 whatever the real distance, so Dec 31 to Jan 1
                // gives 365; within one year, day 40 to day 42 gives 2.
                val interval =
                    if (lastOpenTimeCalendar.get(Calendar.YEAR) != currentCalendar.get(Calendar.YEAR)) {
                        365
                    } else {
                        if (lastOpenTimeDayOfYear != currentDayOfYear) {
                            abs(currentDayOfYear - lastOpenTimeDayOfYear)
                        } else {
                            0
                        }
                    }

                Logger.AdViewRegistry.log(ByteStringDecoder.decode(byteArrayOf(), 166) + interval)
                if (interval > 0) interval else 0
            }

            // Only a zero gap yields true, e.g. an earlier launch on the same calendar day.
            val result = day < 1
            cache.put(result)
            result
        } else {
            cache.get()!!
        }
    }
}
