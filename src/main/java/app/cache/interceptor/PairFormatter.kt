/*
 * Formats each pair as key=value for joinToString in DeviceInfoInterceptor.
 */
package app.cache.interceptor

object PairFormatter : (Pair<String, String>) -> CharSequence {
    override operator fun invoke(p1: Pair<String, String>): CharSequence {
        return "${p1.first}=${p1.second}"
    }
}
