package common.lang

/** String joining as the hot-words service calls it. */
object StringUtil {
    @JvmStatic
    fun concat(first: String, second: String): String = first + second
}
