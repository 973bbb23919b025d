package common.util.text.parse

/** Scene type lists as the clean page reads them: the types in order, each once. */
object TypeListParser {
    fun parse(types: Iterable<Int>): List<Int> = types.distinct()
}
