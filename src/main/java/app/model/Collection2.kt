/*
 * Holds a source, a last-update time and an optional tile list as mutable fields with value
 * equality. equals and hashCode read the same three fields, so changing a field after an instance
 * goes into a hashed set or becomes a map key changes its hash.
 */
package app.model

import app.config2.Source2
import strings.codec.StringDecoder as StringBuilders
import strings.codec.StringDecoder as StringCodec
import strings.codec.StringDecoder as StringDecryptor

class Collection2(
    var source: Source2? = null,
    var lastUpdated: Long = 0,
    var tracks: List<Tile>? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Collection2) return false

        if (source != other.source) return false
        if (lastUpdated != other.lastUpdated) return false
        return tracks == other.tracks
    }

    override fun hashCode(): Int {
        // A null source or null list hashes as 0. For example, a null source, lastUpdated 5 and
        // null tracks give 31 * 5 = 155.
        var result = source?.hashCode() ?: 0
        result = 31 * result + lastUpdated.hashCode()
        result = 31 * result + (tracks?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
            .append(StringDecryptor.decrypt(byteArrayOf(), 162))
            .append(source)
            .append(StringDecryptor.decrypt(byteArrayOf(), 113))
            .append(lastUpdated)
            .append(StringCodec.decode(byteArrayOf(), 212)).append(tracks)
        return StringBuilders.appendDecodedAndBuild(byteArrayOf(), 240, builder)
    }
}
