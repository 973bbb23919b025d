package app.auth.session.refresh

/**
 * The config fields' second alias table, which the field naming strategy tries after its first: the JSON name for a
 * field's bound name, or null when it has none. The first commit gives no entries (its names are hidden).
 */
object NameAliases {
    private val aliases = HashMap<String, String>()

    fun lookup(name: String): String? = aliases[name]
}
