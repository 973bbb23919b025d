package ads.cpu.feed

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.File

/** The news cache on disk: a list kept as JSON in its file, read back as the type asked for. */
object AppFileSystem {
    fun cache(file: File, value: Any): Boolean = try {
        file.parentFile?.mkdirs()
        file.writeText(Gson().toJson(value))
        true
    } catch (e: Exception) {
        e.printStackTrace()
        false
    }

    inline fun <reified T> getCachedFeed(file: File): T? = try {
        if (file.exists()) Gson().fromJson<T>(file.readText(), object : TypeToken<T>() {}.type) else null
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}
