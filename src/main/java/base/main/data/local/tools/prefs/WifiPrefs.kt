package base.main.data.local.tools.prefs

import android.content.Context
import com.tencent.mmkv.MMKV

/**
 * Stored values of the Wi-Fi and sign-in pages.
 */
object WifiPrefs {

    @JvmStatic
    fun getString(context: Context, key: String, defaultValue: String): String =
        MMKV.defaultMMKV().decodeString(key, defaultValue) ?: defaultValue
}
