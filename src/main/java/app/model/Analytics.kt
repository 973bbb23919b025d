/*
 * Carries one entry's id, title, timestamp, artist, album and optional artwork Uri; only the last
 * three can change after construction.
 */
package app.model

import android.net.Uri
import strings.codec.StringDecoder as BuilderDecoder
import strings.codec.StringDecoder
import strings.codec.StringDecoder as TextDecoder

data class Analytics(val entryId: Long = 0,
                     val title: String = "",
                     val timestamp: Long = 0,
                     var artist: String = "",
                     var album: String = "",
                     var artwork: Uri? = null) {

    /**
     * BuilderDecoder and TextDecoder are aliases of StringDecoder, so each piece comes from one
     * class: a decoded piece goes before each of the six fields in declaration order, a null
     * artwork is appended as null, and buildWithSuffix produces the returned text.
     */
    override fun toString(): String {
        val builder = StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), 219)).append(entryId)
            .append(StringDecoder.decode(byteArrayOf(), 71)).append(title)
            .append(StringDecoder.decode(byteArrayOf(), 195)).append(timestamp)
            .append(TextDecoder.decode(byteArrayOf(), 59)).append(artist)
            .append(TextDecoder.decode(byteArrayOf(), 135))
            .append(album)
            .append(StringDecoder.decode(byteArrayOf(), 62)).append(artwork)
        return BuilderDecoder.buildWithSuffix(byteArrayOf(-70), 147, builder)
    }
}
