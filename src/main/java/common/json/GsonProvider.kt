package common.json

import com.google.gson.Gson

/** The shared Gson instance that the hot-words service's converter reads with. */
object GsonProvider {
    private val gson = Gson()

    @JvmStatic
    fun gson(): Gson = gson
}
