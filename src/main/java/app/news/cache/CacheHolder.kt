package app.news.cache

import app.model.Consumer

/** The news cache under the name and call forms the screen factory takes it by. */
object CacheHolder {
    fun getInstance(): CacheHolder = this

    /** The screen factory's check: the cache loads the first tab's news and tells whether it has them. */
    fun check(callback: Consumer<Boolean>) = NewsCacheManager.instance.load(callback)
}
