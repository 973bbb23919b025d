/*
 * Mutable record for a media item: its name, size, duration, id, label, uri and MIME type.
 * Equality and hashing use only id, so entries with the same id match in sets and maps even when
 * their other fields differ. toString joins decoded labels with the field values and runs the
 * result through the decoder's build step.
 */
package app.storage2

import android.net.Uri
import strings.codec.StringDecoder as ByteDecoder
import strings.codec.StringDecoder as ByteStringBuilder
import oOOO0O0.OooO0oO.oO0oOo00
import java.util.Objects

class MediaEntry(
    name: String? = null,
    size: Long = 0,
    duration: Long = 0,
    id: String? = null,
    label: String? = null,
    uri: Uri? = null,
    mimeType: String? = null

) {
    var name: String? = name
    var size: Long = size
    var duration: Long = duration
    var id: String? = id
    var label: String? = label
    var uri: Uri? = uri
    var mimeType: String? = mimeType

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        val file = other as MediaEntry
        // Two entries that both have a null id count as equal.
        return id == file.id
    }

    override fun hashCode(): Int {
        // The hash depends only on id, matching equals, so changing id on an entry already in a
        // hash set or map hides it from lookups.
        return Objects.hash(id)
    }

    override fun toString(): String {
        val builder = StringBuilder()
            .append(ByteDecoder.decode(byteArrayOf(), 111)).append(name)
            .append(ByteDecoder.decode(byteArrayOf(), 103)).append(size)
            .append(oO0oOo00.o00O0oO(byteArrayOf(), 137)).append(duration)
            .append(ByteDecoder.decode(byteArrayOf(), 157)).append(id)
            .append(ByteDecoder.decode(byteArrayOf(), 63)).append(label)
            .append(oO0oOo00.o00O0oO(byteArrayOf(), 59)).append(uri)
            .append(oO0oOo00.o00O0oO(byteArrayOf(), 13)).append(mimeType)
        return ByteStringBuilder.build(byteArrayOf(-6), 211, builder)
    }
}
