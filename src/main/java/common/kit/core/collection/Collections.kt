package common.kit.core.collection

/** The items of [list] in a random order, as a new list. */
fun <T> listTTShuffle(list: List<T>): List<T> = list.shuffled()
