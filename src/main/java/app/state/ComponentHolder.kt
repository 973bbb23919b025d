package app.state

/**
 * The values that a launch hands to the page it starts (the fragment to show and its launch values), by key; the
 * launcher fills the one shared holder, the started page reads it.
 */
class ComponentHolder(values: Map<String, Any?>?) {
    private val values = HashMap<String, Any?>(values ?: emptyMap())

    fun put(key: String, value: Any?) {
        values[key] = value
    }

    fun get(key: String): Any? = values[key]

    companion object {
        @JvmStatic
        var instance: ComponentHolder? = null
    }
}
