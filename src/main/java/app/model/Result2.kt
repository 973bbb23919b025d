/*
 * Carries a status code, an optional message and an optional value, where code 0 alone means
 * success. Equality and hashing use all three fields.
 */
package app.model

import strings.codec.StringDecoder as StringBuilders
import strings.codec.StringDecoder as StringCodec
import strings.codec.StringDecoder as StringDecryptor

class Result2<T>(@JvmField var code: Int, @JvmField var message: String? = null, @JvmField var value: T? = null) {
    companion object;

    /**
     * The function below computes the same test. Its JvmName keeps its JVM signature from clashing
     * with this property's getter, which is also isSuccess().
     */
    val isSuccess get() = code == 0

    /** The success check in the call form the ad config helper uses. */
    @JvmName("succeeded")
    fun isSuccess(): Boolean = code == 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The type argument is not checked, so Result2<Int>(0) equals Result2<String>(0) when
        // message and value are both null.
        if (other !is Result2<*>) return false

        if (code != other.code) return false
        if (message != other.message) return false
        return value == other.value
    }

    override fun hashCode(): Int {
        var result = code
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + (value?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return StringBuilders.appendValueAndChar(StringBuilder()
            .append(StringCodec.decode(byteArrayOf(), 1)).append(code)
            .append(StringDecryptor.decrypt(byteArrayOf(), 91))
            .append(message)
            .append(StringCodec.decode(byteArrayOf(), 243)), value, ')')
    }
}
