/*
 * Decides whether to show an evening weather-alert popup and fills the inherited menu entry with
 * its title and content. prepareDisplay first checks that the hour is 19 or later and that a
 * day-of-year stored in MMKV differs from today, and only then calls loadAlertState.
 * loadAlertState fetches a location on the IO dispatcher, averages its two coordinate points,
 * fetches a forecast for that point, and sets the shared alertLevel and message fields. getIconRes
 * and prepareDisplay read those fields, while isDisplayed reports dataReady. The callback built in
 * createFragment stores today's day-of-year in MMKV.
 */
package app.news.popup

import android.graphics.Color
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.Log
import androidx.fragment.app.Fragment
import cn.app.main.R.drawable as PopupIds
import app.launcher.model.MenuEntry
import app.log.Log2
import app.model.ResultCallback
import app.news.BasePopup
import app.ui.scenes.preview.ScenesPreviewFragment
import strings.codec.StringDecoder as ByteStringDecoder
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.tencent.mmkv.MMKV
import strings.codec.StringDecoder
import strings.codec.StringDecoder as StringOutlines
import net.dallanor.api.WeatherClient
import net.dallanor.location.LocationInfo
import net.dallanor.model.ApiResponse
import net.dallanor.model.DailyForecast
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody

/**
 * 天气预警
 */
class WeatherAlertPopup:BasePopup() {
    /**
     * Written only by loadAlertState: 3 or 2 come from the weather-code prefix, 1 from a
     * temperature drop, and 0 means no alert. The icon and the title and content branches all
     * switch on it.
     */
    var alertLevel: Int = 0
    /**
     * Cleared at the start of each prepareDisplay and set only after both the title and the
     * content are written, so a skipped or failed prepare is never reported as displayable.
     */
    var dataReady = false
    /**
     * Holds the display text for the weather code, or the temperature range when the alert is a
     * drop. The title and content builders concatenate it.
     */
    var message = ByteStringDecoder.decode(byteArrayOf(), 177)

    /**
     * 根据预警类型返回图标
     */
    override fun getIconRes(): Int {
        Log2.logInfo(
            StringDecoder.decode(byteArrayOf(), 49),
            StringDecoder.decode(byteArrayOf(), 123) + alertLevel
        )
        // Level 2 and level 3 each get their own icon, and every other level, including 1 and 0,
        // falls back to the temperature-down icon.
        return when (alertLevel) {
            2 -> PopupIds.news_tp__pop_weather_rain
            3 -> PopupIds.news_tp__pop_weather_snow
            else -> PopupIds.news_tp__pop_temp_down
        }
    }

    /**
     * 创建 MENU 配置
     */
    override fun createPopupConfig(): MenuEntry {
        val config = MenuEntry(
            1,
            StringDecoder.decode(byteArrayOf(), 3),
            ByteStringDecoder.decode(byteArrayOf(), 91),
            "",
            StringDecoder.decode(byteArrayOf(), 16),
            ByteStringDecoder.decode(byteArrayOf(), 172),
            ByteStringDecoder.decode(byteArrayOf(), 70),
            "",
            ""
        )
        config.selectedIndex = 24
        return config
    }

    /**
     * 获取定位和天气预报，判断是否需要显示预警
     */
    suspend fun loadAlertState(): Boolean {
        // 在 IO 线程请求定位信息
        val locationBody = withContext(Dispatchers.IO) {
            // Any exception from the location request is logged and turned into a null body. The
            // empty check below then leaves the location unresolved and the method returns false.
            val body: ResponseBody? = try {
                WeatherClient.shared.weatherService.fetch(StringDecoder.decode(byteArrayOf(), 217))
            } catch (e: Exception) {
                e.printStackTrace()
                Log.i(
                    StringDecoder.decode(byteArrayOf(), 237),
                    StringDecoder.decode(byteArrayOf(), 240) + e.message
                )
                null
            }
            // string() reads the whole response body, so it is called inside the IO context rather
            // than on the caller's dispatcher.
            body?.string()
        }

        // 解析定位结果，坐标取两点的平均值
        val location = LocationInfo(0)
        if (TextUtils.isEmpty(locationBody)) {
            Log2.logDebug(
                StringDecoder.decode(byteArrayOf(), 18),
                ByteStringDecoder.decode(byteArrayOf(), 147)
            )
        } else {
            Log2.logDebug(
                StringDecoder.decode(byteArrayOf(), 205),
                ByteStringDecoder.decode(byteArrayOf(), 224) + locationBody
            )
            // Malformed JSON is logged and handled the same as an empty response.
            val element = try {
                JsonParser.parseString(locationBody)
            } catch (e: Exception) {
                Log.d(
                    StringDecoder.decode(byteArrayOf(), 246),
                    StringDecoder.decode(byteArrayOf(), 48) + e.message
                )
                null
            }
            if (element != null) {
                val json = element.asJsonObject
                val city = json.get(ByteStringDecoder.decode(byteArrayOf(), 73))?.asString
                val coordinates = json.get(ByteStringDecoder.decode(byteArrayOf(), 130))?.asString
                // Both the city and the coordinate string must be non-empty, otherwise the raw
                // body is logged and the location stays unresolved.
                if (!TextUtils.isEmpty(city) && !TextUtils.isEmpty(coordinates)) {
                    location.city = city!!
                    val points = coordinates!!.split(*charArrayOf())
                    // The coordinate string must split into exactly two points, and any other
                    // count is logged with the raw string.
                    if (points.size != 2) {
                        Log2.logDebug(
                            StringDecoder.decode(byteArrayOf(), 113),
                            ByteStringDecoder.decode(byteArrayOf(), 188) + coordinates
                        )
                    } else {
                        val firstPoint = points[0].split(ByteStringDecoder.decode(byteArrayOf(), 130))
                        val secondPoint = points[1].split(*arrayOf<String>())
                        // Each point must have two parts, longitude first and latitude second, and
                        // the result is their midpoint. For example, (116.0, 40.0) and (117.0,
                        // 39.0) give longitude 116.5 and latitude 39.5.
                        if (firstPoint.size == 2 && secondPoint.size == 2) {
                            location.longitude = (firstPoint[0].toDouble() + secondPoint[0].toDouble()) / 2
                            location.latitude = (firstPoint[1].toDouble() + secondPoint[1].toDouble()) / 2
                            location.status = 1
                        } else {
                            Log2.logDebug(
                                ByteStringDecoder.decode(byteArrayOf(), 38),
                                StringDecoder.decode(byteArrayOf(), 229) + coordinates
                            )
                        }
                    }
                } else {
                    Log2.logDebug(
                        StringDecoder.decode(byteArrayOf(), 11),
                        ByteStringDecoder.decode(byteArrayOf(), 38) + locationBody
                    )
                }
            }
        }
        if (location.status != 1) {
            return false
        }

        // 在 IO 线程按坐标请求天气预报
        val forecastBody = withContext(Dispatchers.IO) {
            val body: ResponseBody? = try {
                // Longitude is passed before latitude, both as strings. A failure yields a null
                // body, which the empty check below turns into false.
                WeatherClient.shared.airService.fetch(
                    location.longitude.toString(),
                    location.latitude.toString()
                )
            } catch (e: Exception) {
                e.printStackTrace()
                Log.i(
                    ByteStringDecoder.decode(byteArrayOf(), 45),
                    StringDecoder.decode(byteArrayOf(), 54) + e.message
                )
                null
            }
            body?.string()
        }
        if (TextUtils.isEmpty(forecastBody)) {
            return false
        }

        // 解析 JSON 响应
        val gson = Gson()
        // Stays null if Gson throws, and the safe calls below then treat both lists as missing.
        var hourlyResp: ApiResponse<DailyForecast>? = null
        try {
            // 使用 TypeToken 解析泛型类型
            val type = WeatherResponseType().type
            hourlyResp = gson.fromJson<ApiResponse<DailyForecast>>(forecastBody, type)
        } catch (e: Exception) {
            e.printStackTrace()
            Log.i(
                ByteStringDecoder.decode(byteArrayOf(), 113),
                e.message.toString()
            )
        }

        // 获取 skycon_8h_20h 和 temperature 数组
        val temperatureList = hourlyResp?.result?.daily?.hourlyTemperature
        val skycon_8h_20h = hourlyResp?.result?.daily?.skycon08h20h
        var matched: Boolean
        // Index 2 is read below, so at least three entries are required. A missing or short list
        // leaves matched false and falls through to the temperature check.
        if (skycon_8h_20h.isNullOrEmpty()) {
            Log2.logDebug(
                StringDecoder.decode(byteArrayOf(), 151),
                StringDecoder.decode(byteArrayOf(), 46)
            )
            matched = false
        } else if (skycon_8h_20h.size < 3) {
            Log2.logDebug(
                StringDecoder.decode(byteArrayOf(), 222),
                StringDecoder.decode(byteArrayOf(), 165)
            )
            matched = false
        } else {
            // 读取第3个元素的天气代码
            val code = skycon_8h_20h[2].value
            if (!TextUtils.isEmpty(code)) {
                // 天气代码转换为文字描述
                message = when (code!!) {
                    StringDecoder.decode(byteArrayOf(), 154) -> ByteStringDecoder.decode(byteArrayOf(), 24)
                    StringDecoder.decode(byteArrayOf(), 204) -> ByteStringDecoder.decode(byteArrayOf(), 151)
                    StringDecoder.decode(byteArrayOf(), 131) -> ByteStringDecoder.decode(byteArrayOf(), 110)
                    ByteStringDecoder.decode(byteArrayOf(), 164) -> StringDecoder.decode(byteArrayOf(), 147)
                    ByteStringDecoder.decode(byteArrayOf(), 62) -> ByteStringDecoder.decode(byteArrayOf(), 221)
                    StringDecoder.decode(byteArrayOf(), 192) -> StringDecoder.decode(byteArrayOf(), 5)
                    ByteStringDecoder.decode(byteArrayOf(), 230) -> ByteStringDecoder.decode(byteArrayOf(), 151)
                    StringDecoder.decode(byteArrayOf(), 8) -> ByteStringDecoder.decode(byteArrayOf(), 135)
                    StringDecoder.decode(byteArrayOf(), 70) -> ByteStringDecoder.decode(byteArrayOf(), 140)
                    StringDecoder.decode(byteArrayOf(), 181) -> StringDecoder.decode(byteArrayOf(), 4)
                    ByteStringDecoder.decode(byteArrayOf(), 151) -> StringDecoder.decode(byteArrayOf(), 161)
                    StringDecoder.decode(byteArrayOf(), 237) -> ByteStringDecoder.decode(byteArrayOf(), 103)
                    ByteStringDecoder.decode(byteArrayOf(), 49) -> ByteStringDecoder.decode(byteArrayOf(), 20)
                    StringDecoder.decode(byteArrayOf(), 15) -> StringDecoder.decode(byteArrayOf(), 236)
                    ByteStringDecoder.decode(byteArrayOf(), 155) -> StringDecoder.decode(byteArrayOf(), 106)
                    ByteStringDecoder.decode(byteArrayOf(), 71) -> StringDecoder.decode(byteArrayOf(), 116)
                    ByteStringDecoder.decode(byteArrayOf(), 125) -> StringDecoder.decode(byteArrayOf(), 188)
                    ByteStringDecoder.decode(byteArrayOf(), 133) -> StringDecoder.decode(byteArrayOf(), 166)
                    StringDecoder.decode(byteArrayOf(), 139) -> ByteStringDecoder.decode(byteArrayOf(), 181)
                    ByteStringDecoder.decode(byteArrayOf(), 144) -> StringDecoder.decode(byteArrayOf(), 138)
                    else -> StringDecoder.decode(byteArrayOf(), 29)
                }
                // 先处理降水/降雪
                if (code.startsWith(ByteStringDecoder.decode(byteArrayOf(), 46))) {
                    alertLevel = 3
                    matched = true
                } else if (!code.startsWith(ByteStringDecoder.decode(byteArrayOf(), 220))) {
                    alertLevel = 0
                    matched = false
                } else {
                    alertLevel = 2
                    matched = true
                }
            } else {
                Log2.logDebug(
                    StringDecoder.decode(byteArrayOf(), 208),
                    StringDecoder.decode(byteArrayOf(), 139)
                )
                matched = false
            }
        }

        // 无降水/降雪时检查降温
        if (!matched) {
            var tempDrop = false
            // Indexes 1 and 2 are compared, so fewer than three entries means no alert.
            if (temperatureList.isNullOrEmpty()) {
                Log2.logDebug(
                    StringDecoder.decode(byteArrayOf(), 192),
                    ByteStringDecoder.decode(byteArrayOf(), 27)
                )
            } else if (temperatureList.size < 3) {
                Log2.logDebug(
                    StringDecoder.decode(byteArrayOf(), 17),
                    ByteStringDecoder.decode(byteArrayOf(), 108)
                )
            } else {
                // An alert needs the minimum at index 2 to be at least 3 degrees below the minimum
                // at index 1. For example, 10.0 then 6.5 is a drop of 3.5 and alerts, while 10.0
                // then 8.0 is a drop of 2.0 and does not.
                val previousMin = temperatureList[1].min
                val next = temperatureList[2]
                val nextMin = next.min
                val nextMax = next.max
                if (previousMin != null && nextMin != null) {
                    if (previousMin - nextMin < 3) {
                        Log2.logDebug(
                            ByteStringDecoder.decode(byteArrayOf(), 175),
                            StringDecoder.decode(byteArrayOf(), 119)
                        )
                    } else {
                        alertLevel = 1
                        // toInt truncates toward zero, so a minimum of 6.8 and a maximum of 12.3
                        // produce "6" and "12", and -2.7 becomes -2. Without a maximum, only a
                        // decoded prefix and the minimum are shown.
                        message = if (nextMax == null) {
                            ByteStringDecoder.decode(byteArrayOf(), 35) + nextMin.toInt() + '\u2103'
                        } else {
                            "${nextMin.toInt()}${ByteStringDecoder.decode(byteArrayOf(), 69)}${nextMax.toInt()}\u2103"
                        }
                        tempDrop = true
                    }
                } else {
                    Log2.logDebug(
                        StringDecoder.decode(byteArrayOf(), 144),
                        ByteStringDecoder.decode(byteArrayOf(), 58)
                    )
                }
            }
            // The overall result becomes whether the temperature check fired.
            matched = tempDrop
        }
        return matched
    }

    /**
     * 准备显示
     */
    override suspend fun prepareDisplay(menuInfo: Any?): Boolean {
        dataReady = false

        //获取当前日期
        val cdate = Calendar.getInstance(Locale.CHINA)
        cdate.timeInMillis = System.currentTimeMillis()
        val hour = cdate[Calendar.HOUR_OF_DAY]
        val today = cdate[Calendar.DAY_OF_YEAR]
        //获取SP里面标识，今天未点击过且在 19:00:00-23:59:59 之间才显示
        val isReady = MMKV.defaultMMKV()
            .decodeInt(StringDecoder.decode(byteArrayOf(), 55), -1) != today && hour >= 19
        Log2.logDebug(
            ByteStringDecoder.decode(byteArrayOf(), 185),
            StringDecoder.decode(byteArrayOf(), 50)
        )
        if (!isReady) {
            return false
        }
        // The two network requests run only after the cheap time and flag checks pass.
        if (!loadAlertState()) {
            return false
        }

        // 标题
        val titleEntry = menuEntry
        // Levels 2 and 3 colour the text from offset 5 to the end. Flag 17 is
        // Spanned.SPAN_INCLUSIVE_EXCLUSIVE.
        val title: CharSequence = when (alertLevel) {
            1 -> ByteStringDecoder.decode(byteArrayOf(), 149)
            2, 3 -> {
                val text = StringDecoder.decode(byteArrayOf(), 4) + message
                val span = SpannableString(text)
                span.setSpan(
                    ForegroundColorSpan(Color.parseColor(StringDecoder.decode(byteArrayOf(), 248))),
                    5,
                    text.length,
                    17
                )
                span
            }
            else -> ByteStringDecoder.decode(byteArrayOf(), 219)
        }
        titleEntry.title = title

        // 内容
        val contentEntry = menuEntry
        // For level 1, a decoded suffix is appended after the message, and the coloured range
        // covers message.length characters starting at offset 4. Levels 2 and 3 use plain decoded
        // text.
        val content: CharSequence = when (alertLevel) {
            1 -> {
                val builder = StringBuilder()
                    .append(ByteStringDecoder.decode(byteArrayOf(), 129)).append(message)
                val text = StringOutlines.appendDecoded(byteArrayOf(), 28, builder)
                val span = SpannableString(text)
                span.setSpan(
                    ForegroundColorSpan(Color.parseColor(ByteStringDecoder.decode(byteArrayOf(), 16))),
                    4,
                    message.length + 4,
                    17
                )
                span
            }
            2 -> ByteStringDecoder.decode(byteArrayOf(), 64)
            3 -> ByteStringDecoder.decode(byteArrayOf(), 87)
            else -> {
                val text = ByteStringDecoder.decode(byteArrayOf(), 29) + message
                val span = SpannableString(text)
                span.setSpan(
                    ForegroundColorSpan(Color.parseColor(ByteStringDecoder.decode(byteArrayOf(), 103))),
                    6,
                    text.length,
                    17
                )
                span
            }
        }
        contentEntry.content = content
        // Set last, so isDisplayed turns true only once both fields are filled.
        dataReady = true
        return true
    }

    /**
     * 验证是否应该显示
     */
    override fun isDisplayed(menuInfo: Any?): Boolean {
        Log.d(
            StringDecoder.decode(byteArrayOf(), 50),
            ByteStringDecoder.decode(byteArrayOf(), 180) + dataReady
        )
        return dataReady
    }

    /**
     * 创建菜单对应的UI
     */
    override fun createFragment(callback: ResultCallback<Fragment, Boolean>): Fragment {
        // Wraps the caller's callback. The wrapper records today's day-of-year in MMKV before
        // forwarding the fragment, and it always passes false as the second value.
        return ScenesPreviewFragment.create(ResultCallback { param1, param2 ->
            val fragment = param1 as Fragment
            val isHomePage = param2 as Boolean

            // Computes the day-of-year the same way prepareDisplay does, so stored values and
            // later reads use the same local calendar.
            val cdate = Calendar.getInstance(Locale.CHINA)
            cdate.timeInMillis = System.currentTimeMillis()
            val today = cdate[Calendar.DAY_OF_YEAR]
            //设置日期到SP (已点击 气温预警 标识)
            MMKV.defaultMMKV().encode(ByteStringDecoder.decode(byteArrayOf(), 52), today)
            callback.onResult(fragment, false)
        })
    }

    /**
     * 优先级
     */
    override fun getPriority(): Int {
        return 100
    }

    /**
     * Runs once when the companion is first initialised, and the decoded results are discarded.
     */
    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 180)
            ByteStringDecoder.decode(byteArrayOf(), 186)
        }
    }
}
