package app.cache.entry

data class PageEntry(
    var label: String?,
    var value: Int? = 0,
    var flag: Boolean = false,
    var extra: String? = null
)
