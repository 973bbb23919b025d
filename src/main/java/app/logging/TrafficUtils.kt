/*
 * Turns byte counts into unit labels and formatted sizes, and measures receive speed between
 * calls. computeRxSpeed keeps the last byte count and time in two volatile fields, so each call
 * measures from the previous call. The first call measures from zero bytes at time zero.
 * getSizeUnit and formatBytes use no shared state and compare with strict greater-than, so a value
 * exactly on a boundary falls to the smaller unit.
 */
package app.logging

import android.net.TrafficStats
import app.context.AppContext
import strings.codec.StringDecoder as ByteStringDecoder
import strings.codec.StringDecoder
import java.util.Locale

object TrafficUtils {
    /**
     * Counter reading stored by the previous computeRxSpeed call, 0 before the first one.
     */
    @Volatile
    @JvmField
    var lastRxBytes: Long = 0

    /**
     * Wall-clock millis of the previous computeRxSpeed call, giving the start of the next
     * interval.
     */
    @Volatile
    @JvmField
    var lastTimeMillis: Long = 0

    init {
        // Decoded once when the object is loaded; the result is not used.
        StringDecoder.decode(byteArrayOf(), 115)
    }

    @JvmStatic
    fun getSizeUnit(size: Long): String = when {
        size > 10 * 1024 * 1024 -> {
            ByteStringDecoder.decode(byteArrayOf(), 192)
        }

        size > 1024 * 1024 -> {
            ByteStringDecoder.decode(byteArrayOf(), 104)
        }

        // Example: 600 * 1024 = 614400 exceeds 524288 but not 1048576, so this third label is
        // returned.
        size > 512 * 1024 -> {
            StringDecoder.decode(byteArrayOf(), 1)
        }

        size > 100 * 1024 -> {
            ByteStringDecoder.decode(byteArrayOf(), 180)
        }

        size > 1024 -> {
            StringDecoder.decode(byteArrayOf(), 10)
        }

        else -> {
            StringDecoder.decode(byteArrayOf(), 48)
        }
    }

    @JvmStatic
    fun computeRxSpeed(): Long {
        // The per-UID counter only decides whether counting is supported; when it is, the
        // device-wide total is used, otherwise 0.
        val currentRxBytes: Long =
            if (TrafficStats.getUidRxBytes(AppContext.getAppContext().applicationInfo.uid) == TrafficStats.UNSUPPORTED.toLong()) 0 else TrafficStats.getTotalRxBytes()
        val time = System.currentTimeMillis()
        // Bytes per second: 50000 bytes over 500 ms gives 50000 * 1000 / 500 = 100000. Float
        // division means two calls in the same millisecond yield Infinity or NaN, which toLong
        // turns into Long.MAX_VALUE or 0.
        val value = (currentRxBytes - lastRxBytes) * 1000.0f / (time - lastTimeMillis)
        Logger.logInfo(
            ByteStringDecoder.decode(byteArrayOf(), 192),
            ByteStringDecoder.decode(byteArrayOf(), 247) + (currentRxBytes - lastRxBytes) + ByteStringDecoder.decode(
                byteArrayOf(),
                50
            ) + (time - lastTimeMillis) + ByteStringDecoder.decode(byteArrayOf(), 201) + value
        )
        // Stored after logging, so the log shows the interval just measured and the next call
        // starts from here.
        lastTimeMillis = time
        lastRxBytes = currentRxBytes
        return value.toLong()
    }

    @JvmStatic
    fun formatBytes(bytes: Long): String {
        return when {
            bytes > 1024 * 1024 * 1024 -> {
                String.format(
                    Locale.getDefault(),
                    ByteStringDecoder.decode(byteArrayOf(), 24),
                    bytes / 1024.0f / 1024.0f / 1024.0f
                )
            }

            // Example: 5242880 bytes fails the first test and passes this one, so 5242880 / 1024 /
            // 1024 = 5.0 is formatted with the default locale's decimal separator.
            bytes > 1024 * 1024 -> {
                String.format(
                    Locale.getDefault(),
                    ByteStringDecoder.decode(byteArrayOf(), 60),
                    bytes / 1024.0f / 1024.0f
                )
            }

            bytes > 1024 -> {
                String.format(
                    Locale.getDefault(),
                    ByteStringDecoder.decode(byteArrayOf(), 252),
                    bytes / 1024.0f
                )
            }

            else -> {
                // Counts up to 1024, including 0 and negatives, are passed as a float without
                // scaling.
                String.format(Locale.getDefault(), ByteStringDecoder.decode(byteArrayOf(), 21), bytes * 1.0f)
            }
        }
    }
}
