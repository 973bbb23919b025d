package app.ad.feed

/**
 * helper function to build [Map] from objects
 */
fun toMapOrEmpty(any: Any?): Map<*, *> {
    return if (any == null) emptyMap<Any, Any>()
    else if (any is CharSequence) {
        val key = o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 136)
        mapOf(Pair(key, any.toString()))
    }
    else emptyMap<Any, Any>()
}
