package app.ad.request

import strings.codec.StringDecoder as TextDecoder
import strings.codec.StringDecoder

data class ParameterList(val items: List<AdParameter>) {
    fun containsType(parameter: AdParameter?): Boolean {
        return parameter?.type == TextDecoder.decode(byteArrayOf(), 239)
    }

    /**
     * Returns the first item whose selected field equals [s]:
     * 1 compares the type, 2 the value, anything else the name.
     */
    fun find(s: String, it: Int): AdParameter? {
        for (value in items) {
            val item = when (it) {
                1 -> value.type
                2 -> {
                    value.value
                }
                else -> {
                    value.name
                }
            }
            if (item == s) {
                return value
            }
        }
        return null
    }

    override fun toString(): String {
        return StringDecoder.decode(byteArrayOf(), 96) + items + ")"
    }
}
