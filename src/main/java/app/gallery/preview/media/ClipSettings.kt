/*
 * Holds editable clip fields and treats two instances as the same clip when their titles match,
 * since equals and hashCode both read only title; selected, subtitle, priority, note and url play
 * no part in identity.
 */
package app.gallery.preview.media

import android.text.TextUtils
import strings.codec.StringDecoder as ByteStringBuilder
import strings.codec.StringDecoder
import strings.codec.StringDecoder as TextDecoder

class ClipSettings(
    var title: String = "",
    var subtitle: String = "",
    var priority: Int = 0,
    var note: String = "",
    var url: String = "",
) {
    var selected: Boolean = false

    val hasUrlPrefix: Boolean
        get() = url.startsWith(StringDecoder.decode(byteArrayOf(), 47))

    /**
     * Hashes title alone to stay consistent with equals, so changing title while an instance is a
     * hash key or set member breaks lookups.
     */
    override fun hashCode(): Int {
        return title.hashCode()
    }

    override fun equals(other: Any?): Boolean = other is ClipSettings && TextUtils.equals(other.title, title)

    override fun toString(): String {
        val builder = StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), 83)).append(title)
            .append(StringDecoder.decode(byteArrayOf(), 214)).append(subtitle)
            .append(StringDecoder.decode(byteArrayOf(), 229)).append(priority)
            .append(TextDecoder.decode(byteArrayOf(), 159)).append(note)
            .append(TextDecoder.decode(byteArrayOf(), 88)).append(url)
        return ByteStringBuilder.render(byteArrayOf(45), 4, builder)
    }
}
