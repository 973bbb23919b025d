package app.cache.entry

data class PageEntry(
    var label: String?,
    var value: Int? = 0,
    var flag: Boolean = false,
    var extra: String? = null
) {
    // A board cell of the phrase game, as its adapter reads it: position, answer flag and filled-in text
    var count: Int?
        get() = value
        set(count) {
            value = count
        }

    var enabled: Boolean
        get() = flag
        set(value) {
            flag = value
        }

    var note: String?
        get() = extra
        set(value) {
            extra = value
        }
}
