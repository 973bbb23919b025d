/*
 * Holds string constants that are built once, in declaration order, when the object is first
 * accessed. Each comes from a byte array and an integer passed to StringDecoder under one of
 * several import aliases. ActivityLauncher compares its target against VALUE_2.
 */
package app.launch

import strings.codec.StringDecoder as ByteDecoder
import strings.codec.StringDecoder as ByteStringBuilder
import strings.codec.StringDecoder as StringUnpacker
import strings.codec.StringDecoder as XorStrings

/**
 * String values decoded from byte arrays when the object is first loaded.
 */
object AppStrings {

    @JvmField
    val VALUE_0: String = XorStrings.sharedString()

    @JvmField
    val VALUE_1: String = byteArrayOf().let {
        // decodeInPlace changes the array itself, so the String is built from it afterwards.
        XorStrings.decodeInPlace(it, 98)
        String(it, Charsets.UTF_8)
    }
    @JvmField
    val VALUE_2: String = byteArrayOf().let { ByteStringBuilder.build(it, 117, it, Charsets.UTF_8) }
    @JvmField
    val VALUE_3: String = byteArrayOf().let { ByteStringBuilder.build(it, 70, it, Charsets.UTF_8) }
    @JvmField
    val VALUE_4: String = byteArrayOf().let { ByteStringBuilder.build(it, 55, it, Charsets.UTF_8) }

    /**
     * Runs between VALUE_4 and VALUE_5, and its result is discarded.
     */
    init {
        ByteDecoder.decode(byteArrayOf(), 78)
    }

    @JvmField
    val VALUE_5: String = byteArrayOf().let { ByteStringBuilder.build(it, 124, it, Charsets.UTF_8) }
    @JvmField
    val VALUE_6: String = ByteDecoder.decode(byteArrayOf(), 57)
    @JvmField
    val VALUE_7: String = ByteDecoder.decode(byteArrayOf(), 29)

    @JvmField
    val VALUE_8: String = StringUnpacker.unpack(byteArrayOf(), 249)
}
