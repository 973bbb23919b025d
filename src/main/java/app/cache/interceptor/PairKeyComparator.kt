/*
 * Orders pairs by key in case-sensitive natural String order, placing null pairs after all
 * non-null ones.
 */
package app.cache.interceptor

/**
 * 按键比较，null 排在最后
 */
class PairKeyComparator : Comparator<Pair<String, String>> {
    override fun compare(o1: Pair<String, String>?, o2: Pair<String, String>?): Int {
        if (o1 == null && o2 == null) return 0
        if (o1 == null) return 1
        if (o2 == null) return -1
        return o1.first.compareTo(o2.first)
    }
}
