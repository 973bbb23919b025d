package app.cache.entry

data class PageSlot(
    var slot: Int = 0, val label: String,
    var used: Boolean = false
) {
    // An answer choice of the phrase game, as its adapter and view model read it: index, text and picked flag
    var index: Int
        get() = slot
        set(value) {
            slot = value
        }

    val tag: String
        get() = label

    var dirty: Boolean
        get() = used
        set(value) {
            used = value
        }
}
