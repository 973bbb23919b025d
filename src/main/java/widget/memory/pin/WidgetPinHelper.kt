/*
 * Checks whether the memory widget is on the home screen, asks the launcher to pin it, and builds
 * the RemoteViews that show a percentage with a ring drawable. requestPinWidget and isWidgetAdded
 * both resolve the widget's ComponentName from MemoryWidgetProvider and use hasWidgetInstances to
 * detect existing instances. They act only on API level 26 or higher. buildPercentViews picks one
 * of twelve drawables from the progress value. It then uses buildBroadcastIntent to attach a click
 * PendingIntent aimed at SceneActionReceiver. Each build also emits an event through
 * ListenerDispatcher.
 */
package widget.memory.pin

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.widget.RemoteViews
import app.bootstrap.ListenerDispatcher
import app.cache2.AppStore
import app.logging.Logger
import app.scene.SceneActionReceiver
import app.scenes.R
import cn.app.main.R.layout as ResourceIds
import strings.codec.StringDecoder as ParamsFactory
import strings.codec.StringDecoder
import com.vellafen.sceneslib.desktopTools.memory.MemoryWidgetProvider

object WidgetPinHelper {

    /**
     * Looks the manager up as a system service by class, so every caller gets it from the Context
     * it passes in.
     */
    fun getAppWidgetManager(context: Context): AppWidgetManager {
        return context.getSystemService(AppWidgetManager::class.java)
    }

    /**
     * Reports false below API 26 even if the widget is placed, because the check is only done on
     * newer platforms.
     */
    fun isWidgetAdded(context: Context): Boolean {
        if (Build.VERSION.SDK_INT >= 26) {
            val appWidgetManager = getAppWidgetManager(context)
            val cls = MemoryWidgetProvider::class.java
            val componentName = ComponentName(context, cls)
            return hasWidgetInstances(appWidgetManager, componentName)
        } else {
            return false
        }
    }

    /**
     * Does nothing below API 26. If an instance already exists it only logs, so the user is not
     * prompted to pin a second copy.
     */
    fun requestPinWidget(context: Context) {
        if (Build.VERSION.SDK_INT >= 26) {
            val appWidgetManager = getAppWidgetManager(context)
            val cls = MemoryWidgetProvider::class.java
            val componentName = ComponentName(context, cls)
            if (hasWidgetInstances(appWidgetManager, componentName)) {
                Logger.logInfo(
                    StringDecoder.decode(byteArrayOf(), 62),
                    oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 198)
                )
            } else {
                // Any failure while building the callback or requesting the pin is printed and
                // swallowed, so callers never see an exception.
                try {
                    val intent = Intent()
                    intent.setAction(oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 122))
                    val cls2 = SceneActionReceiver::class.java
                    intent.setClass(context, cls2)
                    // No extras bundle is passed with the pin request.
                    val data = null
                    val requestCode = 10086
                    val flags = 1 shl 27
                    // The callback broadcast targets SceneActionReceiver explicitly. It uses
                    // request code 10086, unlike the 0 used in buildBroadcastIntent.
                    val pendingIntent = PendingIntent.getBroadcast(
                        context,
                        requestCode,
                        intent,
                        flags
                    )
                    val callbackIntent = pendingIntent
                    // The returned boolean only says whether the launcher accepted the request,
                    // not whether the user placed the widget. It is stored as the string "true" or
                    // "false".
                    val result = appWidgetManager.requestPinAppWidget(
                        componentName,
                        data,
                        callbackIntent
                    )
                    AppStore.saveValue(result.toString())
                    Logger.logInfo(
                        StringDecoder.decode(byteArrayOf(), 160),
                        StringDecoder.decode(byteArrayOf(), 30) + result
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Returns true only when the manager returns a non-null, non-empty id array. A null array, an
     * empty array and any thrown exception all yield false.
     */
    fun hasWidgetInstances(widgetManager: AppWidgetManager, componentName: ComponentName): Boolean {
        try {
            val appWidgetIds = widgetManager.getAppWidgetIds(componentName)
            if (appWidgetIds != null) {
                val size = appWidgetIds.size
                if (size != 0) {
                    return true
                }
            }
            return false
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }

    /**
     * Returns null instead of throwing if any view setup fails, so callers must handle a missing
     * RemoteViews.
     */
    fun buildPercentViews(context: Context, progress: Long): RemoteViews? {
        try {
            val packageName = context.packageName
            val layoutId = ResourceIds.scenes_widget_speed
            val views = RemoteViews(packageName, layoutId)
            val percentRes = R.id.percent
            // The label is the raw number followed by a fixed decoded suffix, for example 47
            // followed by that suffix.
            val percentText = progress.toString() + oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 159)
            views.setTextViewText(percentRes, percentText)
            val iconRes = R.id.percent_icon
            val cir0 = R.drawable.scenes_cir_1
            val cir1 = R.drawable.scenes_cir_2
            val cir2 = R.drawable.scenes_cir_3
            val cir3 = R.drawable.scenes_cir_4
            val cir4 = R.drawable.scenes_cir_5
            val cir5 = R.drawable.scenes_cir_6
            val cir6 = R.drawable.scenes_cir_7
            val cir7 = R.drawable.scenes_cir_8
            val cir8 = R.drawable.scenes_cir_9
            val cir9 = R.drawable.scenes_cir_10
            val cir10 = R.drawable.scenes_cir_11
            val cir11 = R.drawable.scenes_cir_12
            // Buckets progress by tens. 0 maps to scenes_cir_1, 1..9 to scenes_cir_2, 10..19 to
            // scenes_cir_3, and so on up to 90..99 mapping to scenes_cir_11. Only exactly 100 maps
            // to scenes_cir_12. For example, 47 falls in 40..49 and gets scenes_cir_6.
            var condition = progress == 0L
            var drawable = cir0
            if (condition) {
                drawable = cir0
            } else {
                condition = progress in 1..9
                if (condition) {
                    drawable = cir1
                } else {
                    condition = progress in 10..19
                    if (condition) {
                        drawable = cir2
                    } else {
                        condition = progress in 20..29
                        if (condition) {
                            drawable = cir3
                        } else {
                            condition = progress in 30..39
                            if (condition) {
                                drawable = cir4
                            } else {
                                condition = progress in 40..49
                                if (condition) {
                                    drawable = cir5
                                } else {
                                    condition = progress in 50..59
                                    if (condition) {
                                        drawable = cir6
                                    } else {
                                        condition = progress in 60..69
                                        if (condition) {
                                            drawable = cir7
                                        } else {
                                            condition = progress in 70..79
                                            if (condition) {
                                                drawable = cir8
                                            } else {
                                                condition = progress in 80..89
                                                if (condition) {
                                                    drawable = cir9
                                                } else {
                                                    condition = progress in 90..99
                                                    if (condition) {
                                                        drawable = cir10
                                                    } else {
                                                        condition = progress == 100L
                                                        if (condition) {
                                                            drawable = cir11
                                                        } else {
                                                            // Negative values and values above 100 fall through
                                                            // to the same ring as 0.
                                                            drawable = cir0
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            views.setImageViewResource(iconRes, drawable)
            val rootViewRes = R.id.rootView
            // The whole widget root opens SceneActionReceiver's navigate action when tapped.
            val companionObject = SceneActionReceiver.Companion
            val action = companionObject.navigateAction
            val pendingIntent = buildBroadcastIntent(context, action)
            views.setOnClickPendingIntent(rootViewRes, pendingIntent)
            return views
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    /**
     * Has a side effect beyond building the intent: every call fires an event through
     * ListenerDispatcher. Each RemoteViews rebuild therefore emits one event.
     */
    fun buildBroadcastIntent(context: Context, action: String): PendingIntent {
        val pageKey = oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 82)
        val params = ParamsFactory.create(byteArrayOf(), 72, pageKey)
        val navKey = StringDecoder.decode(byteArrayOf(), 138)
        params.put(navKey, pageKey)
        val eventName = StringDecoder.decode(byteArrayOf(), 114)
        ListenerDispatcher.onEvent(eventName, params)
        // The params map is emptied right after dispatch.
        params.clear()
        val intent = Intent(action)
        val cls = SceneActionReceiver::class.java
        intent.setClass(context, cls)
        // Request code 0 keeps this PendingIntent distinct from the pin callback's 10086. Its
        // action also differs, being the caller-supplied value.
        val requestCode = 0
        val flags = 1 shl 27
        val pendingIntent = PendingIntent.getBroadcast(
            context,
            requestCode,
            intent,
            flags
        )
        return pendingIntent
    }
}
