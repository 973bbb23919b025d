/*
 * Builds and posts a custom weather notification from the latest cached weather data. A suspend
 * step gathers the data off the main thread, and the rest fills a RemoteViews layout from it.
 * Before posting, the notification channel is set up so the notification has a channel to show in.
 * A separate method builds a plain fallback notification without posting it.
 */
package app.sync.service

import kotlinx.coroutines.Dispatchers
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.bootstrap.AdSettings
import app.di.AppComponentHolder
import app.common.log.Logger
import app.core.weather.common.module.R
import app.core.weather.common.module.data.Source2
import app.core.weather.common.module.data.WeatherInfo
import app.core.weather.common.module.data.WeatherRepository
import app.core.weather.common.source.proxy.WeatherProxy as AppProxy
import app.core.weather.common.source.proxy.CityProxy
import strings.codec.StringDecoder as TextBuilders
import strings.codec.StringDecoder as TextDecoder
import strings.codec.StringDecoder
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.withContext

class WeatherNotification {
    @JvmField
    val dateFormat = SimpleDateFormat(StringDecoder.decode(byteArrayOf(), 146))
    @JvmField
    val weatherRepository = WeatherRepository()
    private val context: Context get() = AppComponentHolder.baseAppComponent.context

    /**
     * Each stage of the lookup uses its data only if its latest result exists and reports success.
     * A missing or failed cache result gives an empty WeatherInfo, so the layout is still filled,
     * just with blank values.
     */
    suspend fun updateNotification(bundle: Bundle?) : Notification {
        val template = withContext(Dispatchers.Default) {
            val cacheResult = AppProxy.cacheInfo.latest()
            val cacheInfo = if (cacheResult != null && cacheResult.isSuccess()) cacheResult.data!! else null
            if (cacheInfo != null) {
                val weatherInfo = weatherRepository.toWeatherInfo(cacheInfo)
                val appInfoResult = AppProxy.appInfo.latest()
                val appInfo = if (appInfoResult != null && appInfoResult.isSuccess()) appInfoResult.data!! else null
                if (appInfo != null) {
                    // Detail is added only when app info is available. Low and high are added only
                    // when initialized data is also available, so a partial chain leaves those
                    // fields unset.
                    weatherInfo.setDetail(weatherRepository.fetch(appInfo).detail())
                    val initializedResult = AppProxy.initialized.latest()
                    val initialized =
                        if (initializedResult != null && initializedResult.isSuccess()) initializedResult.data!! else null
                    if (initialized != null) {
                        // Today's forecast supplies the temperature range
                        weatherRepository.query(initialized).list?.firstOrNull()?.let { first ->
                            weatherInfo.setLow(first.low())
                            weatherInfo.setHigh(first.high())
                        }
                    }
                }
                weatherInfo
            } else {
                null
            }
        } ?: WeatherInfo()

        val notificationManager = NotificationManagerCompat.from(context)

        val weatherCode =
            if (!template.text().isNullOrEmpty()) Source2.resolve(template.text().toString()) else R.drawable.ic_sunny_small

        val intent = Intent(TextBuilders.appendDecoded(byteArrayOf(), 206, StringBuilder().append(context.packageName)))
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
        // The request code matches the notify id. FLAG_UPDATE_CURRENT makes a later call reuse the
        // existing PendingIntent and replace its intent data.
        val pendingIntent =
            PendingIntent.getActivity(context, 23841, intent, PendingIntent.FLAG_UPDATE_CURRENT)

        val mBuilder = NotificationCompat.Builder(context, TextDecoder.decode(byteArrayOf(), 175))
        val cityResult = CityProxy.currentCity.latest()
        // cityName is null when no city result exists. When the result exists but failed, a fixed
        // fallback string is used instead.
        val cityName = if (cityResult != null) {
            if (cityResult.isSuccess()) cityResult.data!!.cityName() else TextDecoder.decode(byteArrayOf(), 194)
        } else {
            null
        }
        val title = when {
            template.title.isNullOrEmpty() -> StringDecoder.decode(byteArrayOf(), 34)
            else -> template.title
        }

        val weatherCodeRes = Source2.resolveIcon(template.text().toString())
        val remoteView = RemoteViews(context.packageName, R.layout.notification_weather_real)
        remoteView.setImageViewResource(R.id.ic_weather, weatherCodeRes)
        // When AdSettings is enabled, the app name takes the city's slot in the layout.
        val displayCity = if(AdSettings.isEnabled) AdSettings.appName else cityName
        remoteView.setTextViewText(R.id.city, displayCity)
        remoteView.setTextViewText(R.id.temperature, template.temperature())
        remoteView.setTextViewText(R.id.weather_alert, title)
        var nowDate = ""
        synchronized(dateFormat) {
            nowDate = dateFormat.format(Date())
        }
        val nearestDayTitle = bundle?.getString(StringDecoder.decode(byteArrayOf(), 29))
        // With no nearest-day title in the bundle, the date gets a fixed suffix. Otherwise the
        // title is appended inside a closing parenthesis.
        if (nearestDayTitle.isNullOrEmpty()) {
            remoteView.setTextViewText(
                R.id.date,
                TextBuilders.builderOf(nowDate).append(StringDecoder.decode(byteArrayOf(), 63)).toString()
            )
        } else {
            remoteView.setTextViewText(
                R.id.date,
                TextBuilders.builderOf(nowDate).append(StringDecoder.decode(byteArrayOf(), 129))
                    .append(nearestDayTitle).append(')').toString()
            )
        }
        remoteView.setTextViewText(R.id.weather_sky, template.sky())
        val highTemp = template.high()
        val lowTemp = template.low()
        // The range is shown low first; for example, low 12 and high 20 gives "12~20".
        remoteView.setTextViewText(R.id.weather_temp_range, "$lowTemp~$highTemp")

        mBuilder.setContent(remoteView)
        mBuilder.setContentTitle(StringDecoder.decode(byteArrayOf(), 133))

        mBuilder.setSmallIcon(weatherCode)
        // When AdSettings is enabled, the notification is not ongoing, so the user can swipe it
        // away.
        mBuilder.setOngoing(!AdSettings.isEnabled) // ture，设置他为一个正在进行的通知。他们通常是用来表示一个后台任务,用户积极参与(如播放音乐)或以某种方式正在等待,因此占用设备(如一个文件下载,同步操作,主动网络连接)
        mBuilder.setContentIntent(pendingIntent)
        mBuilder.setShowWhen(false)
        val notification = mBuilder.build()

        // Drop the outdated channel and create the current one if it is missing
        if (notificationManager.getNotificationChannel(TextDecoder.decode(byteArrayOf(), 69)) != null) {
            notificationManager.deleteNotificationChannel(TextDecoder.decode(byteArrayOf(), 59))
        }
        // The channel must exist before notify on API 26 and later, which is why it is created
        // here, after building but before posting.
        if (notificationManager.getNotificationChannel(TextDecoder.decode(byteArrayOf(), 225)) == null
            && Build.VERSION.SDK_INT >= 26
        ) {
            val channel = NotificationChannel(
                TextDecoder.decode(byteArrayOf(), 87),
                StringDecoder.decode(byteArrayOf(), 113),
                NotificationManager.IMPORTANCE_HIGH
            )
            channel.setSound(null, null)
            notificationManager.createNotificationChannel(channel)
        }
        // The fixed id means every update replaces the same notification instead of adding a new
        // one.
        notificationManager.notify(23841, notification)
        Logger.log(TextDecoder.decode(byteArrayOf(), 19))
        return notification
    }

    /**
     * Builds a plain notification with the launcher icon and app name but does not post it, and it
     * is not ongoing, so the user can dismiss it.
     */
    fun buildDefaultNotification() : Notification {
        val notificationManager = NotificationManagerCompat.from(context)
        val mBuilder = NotificationCompat.Builder(context, TextDecoder.decode(byteArrayOf(), 93))
        mBuilder.setContentTitle(StringDecoder.decode(byteArrayOf(), 85))
        mBuilder.setContentText(AdSettings.appName.toString())
        mBuilder.setTicker(AdSettings.appName.toString())
        mBuilder.setSmallIcon(R.drawable.ic_launcher)
        mBuilder.setOngoing(false)
        mBuilder.setShowWhen(false)
        val notification = mBuilder.build()
        return notification
    }

    companion object {
        /**
         * Runs once, when the companion object is first initialized; the decoded values are not
         * stored.
         */
        init {
            StringDecoder.decode(byteArrayOf(), 160)
            StringDecoder.decode(byteArrayOf(), 58)
        }
    }
}
