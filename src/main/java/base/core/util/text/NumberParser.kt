package base.core.util.text

/** Parses numbers from text without throwing. */
object NumberParser {
    fun parseFloatOrNull(text: String): Float? = text.trim().toFloatOrNull()
}
