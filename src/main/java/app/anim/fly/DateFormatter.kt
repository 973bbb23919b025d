package app.anim.fly

import strings.codec.StringDecoder
import strings.codec.StringDecoder as StringCodec
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Utility object for date formatting operations.
 */
object DateFormatter {
    init {
        // The decoded values are discarded.
        StringDecoder.decode(byteArrayOf(), 179)
        StringCodec.decode(byteArrayOf(), 150)
        StringCodec.decode(byteArrayOf(), 200)
        StringCodec.decode(byteArrayOf(), 204)
        StringCodec.decode(byteArrayOf(), 24)
    }

    /**
     * Checks if the given timestamp falls on a different day of the year than the current time.
     *
     * @param timestamp The timestamp to compare
     * @return true if the day of the year differs, false otherwise or if the timestamp is null
     */
    fun isDifferentDay(timestamp: Long?): Boolean {
        timestamp ?: return false
        val currentCalendar: Calendar = Calendar.getInstance()
        val otherCalendar: Calendar = Calendar.getInstance()
        otherCalendar.setTimeInMillis(timestamp)
        return currentCalendar.get(Calendar.DAY_OF_YEAR) != otherCalendar.get(Calendar.DAY_OF_YEAR)
    }

    /**
     * Formats a date using the specified format string.
     *
     * @param date The date to format
     * @param format The format string to use
     * @return The formatted date string
     */
    fun formatDate(date: Date, format: String): String {
        val formatter: SimpleDateFormat = SimpleDateFormat(format, Locale.getDefault())
        return formatter.format(date)
    }
}
