/*
 * Mutable options holder with value equality and hashing over all four properties: folder,
 * overwrite flag, CleanRequest listener and cleanup flag. Because the properties are vars,
 * changing one after the object is stored in a hash-based collection changes its hash code.
 */
package app.storage.options

import app.network.cleanup.model.CleanRequest
import strings.codec.StringDecoder as BuilderDecoder
import strings.codec.StringDecoder as TextCipher

class StorageOptions(
    var folder: String = "",
    var overwrite: Boolean = false,
    var listener: CleanRequest? = null,
    var cleanup: Boolean = false
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StorageOptions) return false
        return folder == other.folder &&
            overwrite == other.overwrite &&
            listener == other.listener &&
            cleanup == other.cleanup
    }

    /**
     * Uses the usual 31-multiplier combination, with booleans mapped to 1 or 0 and a null listener
     * to 0. For example, an empty folder with overwrite true, no listener and cleanup false gives
     * 0 → 1 → 31 → 961.
     */
    override fun hashCode(): Int {
        var result = folder.hashCode()
        result = 31 * result + (if (overwrite) 1 else 0)
        result = 31 * result + (listener?.hashCode() ?: 0)
        result = 31 * result + (if (cleanup) 1 else 0)
        return result
    }

    /**
     * Alternates decoded labels with each property value and passes the builder through
     * BuilderDecoder.finish.
     */
    override fun toString(): String {
        val builder = StringBuilder()
            .append(TextCipher.decode(byteArrayOf(), 233))
            .append(folder)
            .append(TextCipher.decode(byteArrayOf(), 26))
            .append(overwrite)
            .append(TextCipher.decode(byteArrayOf(), 129))
            .append(listener)
            .append(TextCipher.decode(byteArrayOf(), 18))
            .append(cleanup)
        return BuilderDecoder.finish(byteArrayOf(-103), 176, builder)
    }
}
