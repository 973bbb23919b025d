/*
 * Immutable holder keyed by an id, with an optional name and value that both default to null.
 */
package app.data

data class LabeledValue<T>(
    val id: Int,
    val name: String? = null,
    val value: T? = null,
) {
    companion object {
    }
}
