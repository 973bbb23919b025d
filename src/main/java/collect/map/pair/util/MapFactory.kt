package collect.map.pair.util

/** Maps made of pairs, in their order. */
object MapFactory {
    @JvmStatic
    fun <K, V> mapOfPairs(vararg pairs: Pair<K, V>): Map<K, V> = common.util.MapUtils.fromPairs(*pairs)
}
