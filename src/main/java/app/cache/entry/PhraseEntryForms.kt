package app.cache.entry

// The phrase game's board cells and answer choices as its data fetcher makes them: a choice from its text
// (PageSlot's label), a cell from its text and whether it is the answer cell (PageEntry's flag). The names the
// adapters and view model read are members of the two classes.

fun PageSlot(text: String): PageSlot = PageSlot(label = text)

fun PageEntry(label: String?, isAnswer: Boolean): PageEntry = PageEntry(label, flag = isAnswer)
