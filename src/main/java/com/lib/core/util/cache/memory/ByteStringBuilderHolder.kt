package com.lib.core.util.cache.memory

/**
 * Values one page hands to the next in memory, by key (the scanned tiles a detail page lists, the files it
 * passes on to be cleaned); [holder] is the one shared instance.
 */
class ByteStringBuilderHolder {
    private val values = HashMap<String, Any?>()

    fun put(key: String, value: Any?) {
        values[key] = value
    }

    fun get(key: String): Any? = values[key]

    companion object {
        @JvmStatic
        val holder = ByteStringBuilderHolder()
    }
}
