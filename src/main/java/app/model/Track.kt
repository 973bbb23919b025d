/*
 * Holds one track's metadata, media item and artwork URI as mutable fields. equals and hashCode
 * cover all eleven fields in the same order. toString prints just seven of them: title, number,
 * quality, album, artist, size and path.
 */
package app.model

import android.net.Uri
import app.gallery.preview.media.MediaItem
import strings.codec.StringDecoder as StringCodec
import strings.codec.StringDecoder as StringDecryptor

/**
 * By default the texts are empty, the numbers are 0, provider and artwork are null and sortOrder
 * is -1.
 */
class Track(var title: String = "", var number: Int = 0, var quality: Int = 0, var albumTitle: String = "", var artistName: String = "", var duration: Long = 0, var size: Long = 0, var path: String = "", var provider: MediaItem? = null, var sortOrder: Int = -1, var artwork: Uri? = null) {

    override fun toString(): String {
        // duration, provider, sortOrder and artwork are left out, so two tracks can print alike
        // yet be unequal.
        return StringCodec.decode(byteArrayOf(), 31) + title +
            StringCodec.decode(byteArrayOf(), 219) + number +
            StringCodec.decode(byteArrayOf(), 222) + quality +
            StringDecryptor.decrypt(byteArrayOf(), 187) + albumTitle +
            StringCodec.decode(byteArrayOf(), 41) + artistName +
            StringCodec.decode(byteArrayOf(), 197) + size +
            StringDecryptor.decrypt(byteArrayOf(), 78) + path
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Track) return false

        if (title != other.title) return false
        if (number != other.number) return false
        if (quality != other.quality) return false
        if (albumTitle != other.albumTitle) return false
        if (artistName != other.artistName) return false
        if (duration != other.duration) return false
        if (size != other.size) return false
        if (path != other.path) return false
        if (provider != other.provider) return false
        if (sortOrder != other.sortOrder) return false
        return artwork == other.artwork
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        // Int fields are added directly. With the default empty title, whose hash is 0, number 2
        // makes result 2.
        result = 31 * result + number
        result = 31 * result + quality
        result = 31 * result + albumTitle.hashCode()
        result = 31 * result + artistName.hashCode()
        // A Long hash folds the high and low halves together, so a duration of 4294967296 hashes
        // as 1.
        result = 31 * result + duration.hashCode()
        result = 31 * result + size.hashCode()
        result = 31 * result + path.hashCode()
        result = 31 * result + (provider?.hashCode() ?: 0)
        result = 31 * result + sortOrder
        result = 31 * result + (artwork?.hashCode() ?: 0)
        return result
    }
}
