package app.anim.fly

import strings.codec.StringDecoder

object Defaults {
    /**
     * Always null.
     */
    @JvmField
    val NONE: Defaults? = null

    init {
        // The decoded value is discarded.
        StringDecoder.decode(byteArrayOf(), 158)
    }
}
