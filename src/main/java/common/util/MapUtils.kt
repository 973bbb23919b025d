package common.util

/** Maps made of pairs, in their order. */
object MapUtils {
    @JvmStatic
    fun <K, V> fromPairs(vararg pairs: Pair<K, V>): Map<K, V> = linkedMapOf(*pairs)
}
