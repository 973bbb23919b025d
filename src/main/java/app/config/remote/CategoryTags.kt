/*
 * Builds a KeyPresenceMap whose known keys come from a SessionManager lookup parsed by Vole, and
 * prints each key with a suffix.
 */
package app.config.remote

import app.auth.session.refresh.SessionManager
import json.parser.Vole
import java.util.Locale
import strings.codec.StringDecoder

class CategoryTags : KeyPresenceMap() {
    init {
       fillPresenceMap()
    }
    /**
     * Re-read on every access; an empty stored value or a null parse gives an empty list, and
     * entries are lowercased in the default locale.
     */
    override val knownKeys: List<String> get() {
        // The lookup key is stored XOR-chained, its first byte masked with 0xFB
        val raw = SessionManager.instance
            .lookup(StringDecoder.decode(byteArrayOf(), 0xFB))
        return if (raw.isNotEmpty()) {
            Vole.fromJson(raw, String::class.java)
                ?.map { it.lowercase(Locale.getDefault()) }
                ?: emptyList()
        } else emptyList()
    }

    override fun toString(): String {
        return keys.joinToString { key ->
            val originalKey = codeMap[key] ?: key
            // Uses the codeMap entry for the key or else the key itself, then picks one of two
            // suffixes by comparing lookup(key) with a decoded string.
            val padded = "$originalKey:${if (lookup(key) == StringDecoder.decode(byteArrayOf(), 218)) StringDecoder.decode(byteArrayOf(), 137) else StringDecoder.decode(byteArrayOf(), 63)}"
            padded
        }
    }
}
