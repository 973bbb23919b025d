/*
 * Brings SyncService into the foreground with a notification built by its cache store, then
 * launches a refresh on the IO dispatcher and schedules another for the next half hour. Any
 * exception in the notification step is logged and swallowed, so the scheduling still runs.
 */
package app.sync.service

import android.os.Build
import android.os.Bundle
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.common.log.Logger
import app.util.device.DeviceChecks
import strings.codec.StringDecoder as ByteStringDecoder
import strings.codec.StringDecoder
import app.core.work.refresh.task.alarm.ScheduleHelper

internal class ForegroundUpdateLambda(
    private val service: SyncService,
    private val extras: Bundle?,
    private val scope: CoroutineScope,
) {
    suspend fun run() {
        try {
            // A null notification skips the foreground step entirely.
            service.cacheStore.updateNotification(extras)?.let { notification ->
                // Affected Android 8.0/8.1 devices start with a default notification and drop it right away.
                if ((Build.VERSION.SDK_INT == Build.VERSION_CODES.O ||
                        Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1) &&
                    DeviceChecks.needsWorkaround()
                ) {
                    val fallback = service.cacheStore.buildDefaultNotification()

                    service.startForeground(23842, fallback)
                    // Passing true also removes the fallback notification, so the service leaves
                    // the foreground.
                    service.stopForeground(true)
                    Logger.debug(StringDecoder.decode(byteArrayOf(), 75))
                } else {
                    service.startForeground(23841, notification)
                    Logger.info(ByteStringDecoder.decode(byteArrayOf(), 41))
                }
                Logger.verbose(StringDecoder.decode(byteArrayOf(), 199) + notification)
            }
        } catch (e: Exception) {
            Logger.error(e, ByteStringDecoder.decode(byteArrayOf(), 34))
        }

        // Refresh now, then again at the next half hour.
        scope.launch(Dispatchers.IO) {
            ScheduleHelper.start(service, 0L)
            // At minute 10 this gives 20; at minute 45 it gives -15, which the next line turns
            // into 15; at minute 30 the zero becomes 30.
            val minutes = 30 - Calendar.getInstance().get(Calendar.MINUTE)
            val waitMinutes = if (minutes <= 0) minutes + 30 else minutes
            // Whole minutes times 60, so 20 becomes 1200; seconds already past in the current
            // minute are ignored.
            ScheduleHelper.schedule(service, waitMinutes * 60L)
        }
    }
}
