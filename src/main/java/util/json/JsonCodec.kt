package util.json

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/** Reads a JSON array as a list of [elementType] (Gson); null when the text is no such array. */
object JsonCodec {
    private val gson = Gson()

    @JvmStatic
    fun <T> fromJson(json: String?, elementType: Class<T>): List<T>? = try {
        gson.fromJson<List<T>>(json, TypeToken.getParameterized(List::class.java, elementType).type)
    } catch (e: Exception) {
        null
    }
}
