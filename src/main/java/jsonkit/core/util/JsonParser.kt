package jsonkit.core.util

import com.google.gson.Gson

/** The app's JSON reader (Gson). */
object JsonParser {
    private val gson = Gson()

    @JvmStatic
    fun <T> fromJson(json: String?, type: Class<T>): T = gson.fromJson(json, type)
}
