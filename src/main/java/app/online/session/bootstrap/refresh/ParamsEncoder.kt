package app.online.session.bootstrap.refresh

import android.util.Base64
import com.google.gson.Gson

/** Packs request fields into the one query value the online API takes: their JSON, Base64 (URL-safe, one line). */
object ParamsEncoder {
    @JvmStatic
    fun encode(params: Map<String, String?>): String =
        Base64.encodeToString(Gson().toJson(params).toByteArray(Charsets.UTF_8), Base64.URL_SAFE or Base64.NO_WRAP)
}
