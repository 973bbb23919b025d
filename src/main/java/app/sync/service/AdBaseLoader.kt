package app.sync.service

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.mc.cpyr.mrhtq.work.WidgetUpdaterWork

/**
 * The sync service's widget step: runs the widget update work now, under the name the weather widget enqueues it
 * ("upt:widget"), in place of one still waiting. The work updates the notification and the placed widgets and
 * enqueues its next run.
 */
internal class AdBaseLoader(private val context: Context) {
    suspend fun run() {
        val request = OneTimeWorkRequest.Builder(WidgetUpdaterWork::class.java)
            .addTag("upt:widget")
            .build()
        WorkManager.getInstance(context.applicationContext)
            .enqueueUniqueWork("upt:widget", ExistingWorkPolicy.REPLACE, request)
    }
}
