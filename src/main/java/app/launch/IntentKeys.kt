/*
 * Supplies the names under which ActivityLauncher stores launch values in ComponentHolder. Each
 * name is computed once through StringDecoder, in declaration order, when the object is first
 * loaded. Any code reading those entries must use these same fields, so changing a field's
 * arguments changes the key it matches.
 */
package app.launch

import strings.codec.StringDecoder as ByteDecoder
import strings.codec.StringDecoder as ByteStringBuilder
import strings.codec.StringDecoder as XorStrings

/**
 * Keys under which [ActivityLauncher] stores its launch values.
 */
object IntentKeys {
    @JvmField
    val TARGET: String = byteArrayOf().let {
        // The array is changed in place before the String is built from it.
        XorStrings.decodeInPlace(it, 182)
        String(it, Charsets.UTF_8)
    }

    @JvmField
    val FRAGMENT: String = byteArrayOf().let { ByteStringBuilder.build(it, 65, it, Charsets.UTF_8) }

    @JvmField
    val REUSE_TASK: String = byteArrayOf().let { ByteStringBuilder.build(it, 65, it, Charsets.UTF_8) }

    @JvmField
    val ENABLED: String = byteArrayOf().let { ByteStringBuilder.build(it, 159, it, Charsets.UTF_8) }

    @JvmField
    val VISIBLE: String = byteArrayOf().let { ByteStringBuilder.build(it, 112, it, Charsets.UTF_8) }

    /**
     * Runs between VISIBLE and OFFSET_X, and the String it builds is discarded.
     */
    init {
        val bytes = byteArrayOf()
        XorStrings.decodeInPlace(bytes, 58)
        String(bytes, Charsets.UTF_8)
    }

    /**
     * launch always stores 0 under this key and under OFFSET_Y.
     */
    @JvmField
    val OFFSET_X: String = byteArrayOf().let { ByteStringBuilder.build(it, 48, it, Charsets.UTF_8) }

    @JvmField
    val OFFSET_Y: String = byteArrayOf().let { ByteStringBuilder.build(it, 18, it, Charsets.UTF_8) }

    @JvmField
    val SORT_KEY: String = byteArrayOf().let { ByteStringBuilder.build(it, 56, it, Charsets.UTF_8) }

    @JvmField
    val POSITION: String = byteArrayOf().let { ByteStringBuilder.build(it, 240, it, Charsets.UTF_8) }

    @JvmField
    val SORT_ORDER: String = byteArrayOf().let { ByteStringBuilder.build(it, 21, it, Charsets.UTF_8) }

    @JvmField
    val TAB_INDEX: String = byteArrayOf().let { ByteStringBuilder.build(it, 85, it, Charsets.UTF_8) }

    @JvmField
    val COUNT: String = byteArrayOf().let { ByteStringBuilder.build(it, 218, it, Charsets.UTF_8) }

    /**
     * Written only as true, and only when the launcher's flags are positive.
     */
    @JvmField
    val HAS_FLAGS: String = byteArrayOf().let { ByteStringBuilder.build(it, 58, it, Charsets.UTF_8) }

    /**
     * launch in ActivityLauncher never writes this key.
     */
    @JvmField
    val LEGACY: String = ByteDecoder.decode(byteArrayOf(), 36)
}
