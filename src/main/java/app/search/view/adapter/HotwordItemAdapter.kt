package app.search.view.adapter

import app.model.Consumer

/** The hot words' row binder in the form the search page makes it: [SearchKeysAdapter], its click given as any value. */
fun HotwordItemAdapter(onKeyClick: Consumer<Any?>): SearchKeysAdapter =
    SearchKeysAdapter(Consumer<HotwordItem> { onKeyClick.accept(it) })
