package app.util

/** Event parameters from pairs, as the launcher reports its launches. */
object ActionUtils {
    @JvmStatic
    fun toMap(pairs: Array<Pair<String, String>>): Map<String, String> = mapOf(*pairs)
}
