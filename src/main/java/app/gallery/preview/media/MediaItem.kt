/*
 * Immutable media record that can be passed through a Parcel, with equality and hashing over all
 * ten constructor properties. writeToParcel and CREATOR.createFromParcel must agree on the order
 * and kind of every field. id and duration use writeValue and readValue so a null survives, while
 * size uses a plain long. The two path-prefix properties compare path against decoded strings and
 * report false when path is null.
 */
package app.gallery.preview.media

import android.os.Parcel
import android.os.Parcelable
import strings.codec.StringDecoder as ByteStringBuilder
import strings.codec.StringDecoder
import strings.codec.StringDecoder as TextDecoder

class MediaItem(
    val id: Long? = 0,
    val title: String? = "",
    val artist: String? = "",
    val duration: Long? = 0,
    val path: String? = "",
    val size: Long = 0,
    val album: String? = "",
    val genre: String? = "",
    val source: String? = "",
    val uri: String? = null
) : Parcelable {

    val hasPrimaryPathPrefix: Boolean
        get() = path?.startsWith(StringDecoder.decode(byteArrayOf(), 27)) == true

    val hasSecondaryPathPrefix: Boolean
        get() = path?.startsWith(StringDecoder.decode(byteArrayOf(), 106)) == true

    /**
     * Each of these two functions returns the matching prefix property unchanged.
     */
    fun isHttpPath() = hasPrimaryPathPrefix
    fun isContentPath() = hasSecondaryPathPrefix

    /**
     * The write order here is the read order in createFromParcel; adding, removing or reordering a
     * field on one side only shifts every later read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeValue stores a type tag with the value, so a null id is read back as null.
        dest.writeValue(this@MediaItem.id)
        dest.writeString(this@MediaItem.title)
        dest.writeString(this@MediaItem.artist)
        dest.writeValue(this@MediaItem.duration)
        dest.writeString(this@MediaItem.path)
        // size is non-null, so a bare long is written and readLong must meet it at the same
        // position.
        dest.writeLong(this@MediaItem.size)
        dest.writeString(this@MediaItem.album)
        dest.writeString(this@MediaItem.genre)
        dest.writeString(this@MediaItem.source)
        dest.writeString(this@MediaItem.uri)
    }

    override fun describeContents(): Int = 0

    /**
     * Checks every property in declaration order and returns false at the first mismatch; nullable
     * fields compare with ==, so two nulls count as equal.
     */
    override fun equals(other: Any?): Boolean =
        when {
            this === other -> true
            other !is MediaItem -> false
            id != other.id -> false
            title != other.title -> false
            artist != other.artist -> false
            duration != other.duration -> false
            path != other.path -> false
            size != other.size -> false
            album != other.album -> false
            genre != other.genre -> false
            source != other.source -> false
            uri != other.uri -> false
            else -> true
        }

    /**
     * Folds the same ten fields that equals checks with a multiplier of 31, letting null add 0, so
     * equal items always hash alike.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (artist?.hashCode() ?: 0)
        result = 31 * result + (duration?.hashCode() ?: 0)
        result = 31 * result + (path?.hashCode() ?: 0)
        result = 31 * result + size.hashCode()
        result = 31 * result + (album?.hashCode() ?: 0)
        result = 31 * result + (genre?.hashCode() ?: 0)
        result = 31 * result + (source?.hashCode() ?: 0)
        result = 31 * result + (uri?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
            .append(TextDecoder.decode(byteArrayOf(), 190)).append(id)
            .append(StringDecoder.decode(byteArrayOf(), 237)).append(title)
            .append(StringDecoder.decode(byteArrayOf(), 253)).append(artist)
            .append(TextDecoder.decode(byteArrayOf(), 124)).append(duration)
            .append(TextDecoder.decode(byteArrayOf(), 41)).append(path)
            .append(StringDecoder.decode(byteArrayOf(), 143)).append(size)
            .append(StringDecoder.decode(byteArrayOf(), 243)).append(album)
            .append(StringDecoder.decode(byteArrayOf(), 252)).append(genre)
            .append(TextDecoder.decode(byteArrayOf(), 189)).append(source)
            .append(TextDecoder.decode(byteArrayOf(), 101)).append(uri)
        return ByteStringBuilder.build(byteArrayOf(), 50, builder)
    }

    companion object CREATOR : Parcelable.Creator<MediaItem> {
        override fun createFromParcel(source: Parcel): MediaItem {
            // as? Long yields null for a null or non-Long value instead of throwing.
            return MediaItem(
                id = source.readValue(Long::class.java.classLoader) as? Long,
                title = source.readString(),
                artist = source.readString(),
                duration = source.readValue(Long::class.java.classLoader) as? Long,
                path = source.readString(),
                size = source.readLong(),
                album = source.readString(),
                genre = source.readString(),
                source = source.readString(),
                uri = source.readString()
            )
        }

        /**
         * Returns an array of the requested size filled with nulls, as the Parcelable.Creator
         * contract expects.
         */
        override fun newArray(size: Int): Array<MediaItem?> = arrayOfNulls(size)
    }
}
