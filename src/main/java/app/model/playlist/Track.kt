/*
 * Describes one track by a type code, title, artist, album and track number, and makes it
 * Parcelable. Equality and hashing use all five fields. Because album and trackNumber are mutable,
 * changing either one changes how the track compares and hashes.
 */
package app.model.playlist

import android.os.Parcel
import android.os.Parcelable
import strings.codec.StringDecoder as ByteStringDecoder
import strings.codec.StringDecoder as BuilderDecoder

class Track(
  val type: Int,
  val title: String,
  val artist: String = "",
  var album: String = "",
  var trackNumber: Int = 0
) : Parcelable {

    override fun equals(other: Any?): Boolean {
        return this === other || other is Track &&
                type == other.type &&
                title == other.title &&
                artist == other.artist &&
                album == other.album &&
                trackNumber == other.trackNumber
    }

    override fun hashCode(): Int {
        var result = type
        result = 31 * result + title.hashCode()
        result = 31 * result + artist.hashCode()
        result = 31 * result + album.hashCode()
        // trackNumber is added as a raw Int; for example, with type 1 the running value becomes 31
        // plus the title hash before artist is folded in.
        result = 31 * result + trackNumber
        return result
    }

    override fun toString(): String {
        // Decoded labels alternate with the five field values in constructor order, and
        // appendDecodedAndBuild then adds the closing piece.
        val builder = StringBuilder()
            .append(ByteStringDecoder.decode(byteArrayOf(), 191)).append(type)
            .append(ByteStringDecoder.decode(byteArrayOf(), 56)).append(title)
            .append(ByteStringDecoder.decode(byteArrayOf(), 210)).append(artist)
            .append(ByteStringDecoder.decode(byteArrayOf(), 233)).append(album)
            .append(ByteStringDecoder.decode(byteArrayOf(), 159)).append(trackNumber)
        return BuilderDecoder.appendDecodedAndBuild(byteArrayOf(-75), 156, builder)
    }

    override fun describeContents(): Int = 0

    /**
     * Fields are written in constructor order. TrackCreator reads them back in that same order,
     * and Playlist depends on this when it writes tracks inline.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(type)
        dest.writeString(title)
        dest.writeString(artist)
        dest.writeString(album)
        dest.writeInt(trackNumber)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Track> = TrackCreator()
    }

    class TrackCreator : Parcelable.Creator<Track> {

        override fun createFromParcel(source: Parcel): Track {
            // Arguments are read in the same order writeToParcel wrote them; each !! requires a
            // non-null string, so a parcel holding null in any of the three string slots throws.
            return Track(
                source.readInt(),
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readInt()
            )
        }

        override fun newArray(size: Int): Array<Track?> {
            return arrayOfNulls(size)
        }
    }
}
