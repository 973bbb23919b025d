/*
 * Supplies Gson with a field naming rule that can replace a field's JSON name with one chosen from
 * its AppDatabase annotation. For each field, translateName scans the declared annotations and
 * resolves an AppDatabase value through hash-bucketed tables, with NameAliases.lookup consulted
 * between the first and second tables. Each table entry first compares the value with a decoded
 * string and then builds the name with decodeChained. The first non-null name is returned, and a
 * field with no resolved name keeps its declared Java name.
 */
package app.config.remote

import app.auth.session.refresh.NameAliases
import strings.codec.StringDecoder as ByteStringDecoder
import com.google.gson.FieldNamingStrategy
import strings.codec.StringDecoder
import java.lang.reflect.Field

class PopDownFragment : FieldNamingStrategy {
    override fun translateName(f: Field): String {
        // An AppDatabase annotation whose value resolves to nothing does not end the scan; later
        // annotations are still tried.
        f.declaredAnnotations.forEach {
            if (it is AppDatabase) {
                val value = it.value
                // The alias tables are tried in order; the first match wins.
                val name = when (value.hashCode()) {
                    97 -> if (value == ByteStringDecoder.decode(byteArrayOf(), 34)) decodeChained(byteArrayOf(), 12, 226) else null
                    98 -> if (value == StringDecoder.decode(byteArrayOf(-75), 215)) decodeChained(byteArrayOf(), 10, 123) else null
                    99 -> if (value == ByteStringDecoder.decode(byteArrayOf(), 246)) decodeChained(byteArrayOf(), 9, 254) else null
                    100 -> if (value == StringDecoder.decode(byteArrayOf(-93), 199)) decodeChained(byteArrayOf(), 10, 255) else null
                    else -> null
                } ?: NameAliases.lookup(value) ?: when (value.hashCode()) {
                    3459 -> if (value == ByteStringDecoder.decode(byteArrayOf(), 174)) decodeChained(byteArrayOf(), 8, 230) else null
                    3490 -> if (value == StringDecoder.decode(byteArrayOf(-55, -8), 166)) decodeChained(byteArrayOf(), 13, 191) else null
                    3521 -> if (value == StringDecoder.decode(byteArrayOf(1, 48), 113)) decodeChained(byteArrayOf(), 8, 28) else null
                    else -> null
                } ?: when (value.hashCode()) {
                    3552 -> if (value == StringDecoder.decode(byteArrayOf(), 72)) decodeChained(byteArrayOf(), 10, 8) else null
                    3583 -> if (value == StringDecoder.decode(byteArrayOf(-51, -4), 191)) decodeChained(byteArrayOf(), 6, 7) else null
                    else -> null
                } ?: when (value.hashCode()) {
                    3614 -> if (value == StringDecoder.decode(byteArrayOf(-105, -90), 228)) decodeChained(byteArrayOf(), 7, 158) else null
                    3645 -> if (value == StringDecoder.decode(byteArrayOf(-53, -6), 191)) decodeChained(byteArrayOf(), 8, 248) else null
                    else -> null
                }
                if (name != null) {
                    return name
                }
            }
        }
        // Reached when no annotation produced a name, so the field is serialized under its
        // declared name.
        return f.name
    }

    /** Undoes the chained XOR of [bytes] from [lastIndex] down to 1, then XORs the first byte with [key]. */
    private fun decodeChained(bytes: ByteArray, lastIndex: Int, key: Int): String {
        // Works from the high index downward, so each byte is XORed with its neighbour while that
        // neighbour is still encoded. For lastIndex 2 the order is b2^=b1, then b1^=b0. lastIndex
        // must be below bytes.size, or the indexing throws. The array is changed in place.
        for (index in lastIndex downTo 1) {
            bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
        }
        // Byte 0 has no predecessor, so the key takes its place, and toByte keeps only the low 8
        // bits.
        bytes[0] = (key xor bytes[0].toInt()).toByte()
        // Invalid UTF-8 sequences become replacement characters rather than causing an error.
        return String(bytes, Charsets.UTF_8)
    }
}
