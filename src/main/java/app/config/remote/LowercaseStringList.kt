/*
 * Supplies the parent presence map with key names read from a JSON string held by SessionManager.
 * Each name is lowercased with the default locale.
 */
package app.config.remote

import app.auth.session.refresh.SessionManager
import strings.codec.StringDecoder as ByteStringDecoder
import util.json.JsonCodec
import java.util.Locale

class LowercaseStringList : KeyPresenceMap() {
    init {
        fillPresenceMap()
    }

    override val knownKeys: List<String>
        get() {
            val jsonValue = SessionManager.lookup(
                ByteStringDecoder.decodeString(byteArrayOf(), 150)
            )
            // An empty stored value or a null parse result gives an empty list instead of an
            // error.
            return if (jsonValue.isNotEmpty()) {
                JsonCodec.fromJson(
                    jsonValue,
                    String::class.java
                )?.map { it.lowercase(Locale.getDefault()) } ?: emptyList()
            } else {
                emptyList()
            }
        }
}
