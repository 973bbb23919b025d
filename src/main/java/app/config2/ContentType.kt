package app.config2

/** An entry of a menu list: its type names the entry. */
class ContentType(val type: String)
