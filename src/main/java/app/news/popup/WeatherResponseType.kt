package app.news.popup

import com.google.gson.reflect.TypeToken
import net.dallanor.model.ApiResponse
import net.dallanor.model.DailyForecast

// 辅助类（静态类型引用）
class WeatherResponseType : TypeToken<ApiResponse<DailyForecast>>()
