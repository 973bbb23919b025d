package app.cache.core.component.holder

/** A part that can be told to clean up its kept state (the cache janitors implement it). */
interface ComponentHolder {
    fun clean()
}
