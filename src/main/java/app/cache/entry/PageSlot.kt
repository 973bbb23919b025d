package app.cache.entry

data class PageSlot(
    var slot: Int = 0, val label: String,
    var used: Boolean = false
)
