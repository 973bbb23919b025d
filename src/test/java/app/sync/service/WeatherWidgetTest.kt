package app.sync.service

import android.app.NotificationManager
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import androidx.work.WorkInfo
import androidx.work.WorkManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WeatherWidgetTest {
    @Test
    fun theWeatherWidgetQueuesItsUpdateWhoseNotificationShowsTheWeather() {
        server.LocalServer.start()
        val app = RuntimeEnvironment.getApplication()

        // the launcher places the first weather widget: the provider queues the widget update
        WeatherWidgetProvider().onReceive(app, Intent(AppWidgetManager.ACTION_APPWIDGET_ENABLED))
        val queued = WorkManager.getInstance(app).getWorkInfosForUniqueWork("upt:widget").get()
        assertEquals(WorkInfo.State.ENQUEUED, queued.single().state)

        // the update posts the weather notification from the weather sources (the local weather services)
        runBlocking { WeatherNotification().updateNotification(null) }
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        assertNotNull(shadowOf(manager).getNotification(23841))
    }
}
