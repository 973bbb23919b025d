/*
 * Builds the speed widget's RemoteViews. buildViews formats the speed as text, scales a progress
 * bar against the highest speed kept in MmkvStore, and binds two views to broadcasts made by
 * createClickIntent for SceneActionReceiver.
 */
package app.widget.speed.update

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import app.cache2.MmkvStore
import app.main.base.util.RefreshFragment
import app.scene.SceneActionReceiver
import cn.rkandroidkke.fgkctsaio.R
import kotlin.math.max

object WidgetViewBuilder {
    init {
        oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 202)
    }

    @JvmStatic
    fun buildViews(append:Context,speed: Long): RemoteViews?
    {
        // Any exception is printed and turned into a null return.
        try {
            val packageName: String = append.packageName
            val remoteViews = RemoteViews(packageName, R.layout.szm)
            remoteViews.setTextViewText(
                R.id.tch,
                "${RefreshFragment.formatSpeedValue(speed)} ${RefreshFragment.formatSpeedUnit(speed)}"
            )
            // Highest speed seen so far, used as the progress bar's full scale
            val maxValue= max(MmkvStore.instance.mmkv.decodeLong(oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 39), 0L),speed)
            // As maxValue is never below speed, this runs only on a new or equal peak, which is
            // stored for later builds.
            if (speed>=maxValue)
            {
                MmkvStore.instance.mmkv.encode(o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 136),maxValue)
            }
            // Percent of the peak: speed 200 with peak 800 gives 25; if both are 0 the result is
            // NaN and toInt makes 0.
            val prog=(speed * 1.0f/maxValue *100)
            remoteViews.setProgressBar(R.id.jph, 100, prog.toInt(),false)
            remoteViews.setOnClickPendingIntent(R.id.b5_, createClickIntent(append,SceneActionReceiver.sceneAction))
            remoteViews.setOnClickPendingIntent(R.id.cyh, createClickIntent(append,SceneActionReceiver.bringAppToFrontAction))
            return remoteViews
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    @JvmStatic
    fun createClickIntent(context: Context, action: String): PendingIntent {
        val intent = Intent(action)
        intent.setClass(context, SceneActionReceiver::class.java)
        // Request code 0 is shared, but the two actions make distinct intents, so each gets its
        // own PendingIntent, refreshed by FLAG_UPDATE_CURRENT.
        return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
    }
}
