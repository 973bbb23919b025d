/*
 * Holds an ordered list of tracks plus a timestamp and makes the pair Parcelable, so a playlist
 * can be passed between Android components. writeToParcel writes the track count, then each track
 * in order, then the timestamp. PlaylistCreator reads them back in exactly that order, so the two
 * sides must be changed together.
 */
package app.model.playlist

import android.os.Parcel
import android.os.Parcelable
import strings.codec.StringDecoder as ByteStringDecoder
import strings.codec.StringDecoder as BuilderDecoder

class Playlist(
  val tracks: List<Track>,
  val timestamp: Long
) : Parcelable {

    override fun equals(other: Any?): Boolean {
        return this === other || other is Playlist &&
                tracks == other.tracks &&
                timestamp == other.timestamp
    }

    override fun hashCode(): Int {
        var result = tracks.hashCode()
        result = 31 * result + timestamp.hashCode()
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
            .append(ByteStringDecoder.decode(byteArrayOf(), 21)).append(tracks)
            .append(ByteStringDecoder.decode(byteArrayOf(), 26)).append(timestamp)
        return BuilderDecoder.appendDecodedAndBuild(byteArrayOf(-15), 216, builder)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(tracks.size)
        // Each track writes its fields inline rather than as a nested Parcelable, so reading
        // depends on Track.CREATOR consuming exactly those fields and no more.
        tracks.forEach { it.writeToParcel(dest, 0) }
        dest.writeLong(timestamp)
    }

    companion object DefaultHolder {

        @JvmField
        val CREATOR: Parcelable.Creator<Playlist> = PlaylistCreator()
    }

    class PlaylistCreator : Parcelable.Creator<Playlist> {

        override fun createFromParcel(source: Parcel): Playlist {
            // The count written first sizes the list; a count of 0 skips the loop and yields an
            // empty list.
            val length = source.readInt()
            val tracks = ArrayList<Track>(length)
            for (i in 0 until length) {
                tracks.add(Track.CREATOR.createFromParcel(source))
            }
            // The timestamp is read only after all tracks, matching its place at the end of the
            // written data.
            val timestamp = source.readLong()
            return Playlist(tracks, timestamp)
        }

        override fun newArray(size: Int): Array<Playlist?> {
            return arrayOfNulls(size)
        }
    }
}
