/*
 * Holds one tile's display data with value equality over all eight fields. toString reports only
 * type, label, subtitle, position and the track count, and leaves out icon, source and rank.
 */
package app.model

import app.config2.Source2
import android.graphics.drawable.Drawable
import strings.codec.StringDecoder as StringCodec
import strings.codec.StringDecoder as StringDecryptor

/**
 * By default type is 1 but nullable, the texts are empty, icon and source are null, position is 0
 * and rank is -1.
 */
class Tile(var type: Int? = 1, var label: String = "", var subtitle: String = "", var icon: Drawable? = null, var position: Long = 0, var source: Source2? = null, var tracks: List<Track>? = null, var rank: Int = -1) {

    override fun toString(): String {
        val builder = StringBuilder()
            .append(StringDecryptor.decrypt(byteArrayOf(), 73))
            .append(type)
            .append(StringDecryptor.decrypt(byteArrayOf(), 46))
            .append(label)
            .append(StringCodec.decode(byteArrayOf(), 154)).append(subtitle)
            .append(StringCodec.decode(byteArrayOf(), 174)).append(position)
            .append(StringCodec.decode(byteArrayOf(), 58))
        // Only the list size is appended, and a null list appends null rather than 0.
        return builder.append(tracks?.size).toString()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Tile) return false

        if (type != other.type) return false
        if (label != other.label) return false
        if (subtitle != other.subtitle) return false
        if (icon != other.icon) return false
        if (position != other.position) return false
        if (source != other.source) return false
        if (tracks != other.tracks) return false
        return rank == other.rank
    }

    override fun hashCode(): Int {
        // A null type hashes as 0, the same as type 0, so those two tiles are told apart only by
        // equals.
        var result = type?.hashCode() ?: 0
        result = 31 * result + label.hashCode()
        result = 31 * result + subtitle.hashCode()
        result = 31 * result + (icon?.hashCode() ?: 0)
        result = 31 * result + position.hashCode()
        result = 31 * result + (source?.hashCode() ?: 0)
        result = 31 * result + (tracks?.hashCode() ?: 0)
        // rank is added as it is. For example, with every earlier term 0, the default rank -1
        // gives -1.
        result = 31 * result + rank
        return result
    }
}
